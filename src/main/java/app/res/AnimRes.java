/*
 * Holds three mutable static int values, read by field name, in rising order.
 */
package app.res;

public abstract class AnimRes {
    public static int animA = 2131361794;
    public static int animB = 2131361834;
    public static int animC = 2131361846;
}
