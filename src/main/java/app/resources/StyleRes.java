/*
 * Holds a single public, reassignable int literal and no values from R.
 */
package app.resources;

public abstract class StyleRes {

    public static int styleLowerA = 2132082688;

}
