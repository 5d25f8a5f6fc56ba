/*
 * Holds four mutable static int values that are consecutive integers, 2130837540 to 2130837543.
 */
package app.res;

public abstract class DrawableRes {
    public static int drawableA = 2130837540;
    public static int drawableB = 2130837541;
    public static int drawableC = 2130837542;
    public static int drawableD = 2130837543;
}
