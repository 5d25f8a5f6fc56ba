/*
 * Holds nine mutable static int values in rising order, which are read at run time rather than
 * inlined because they are not final.
 */
package app.res;

public abstract class ColorRes {
    public static int colorA = 2131230943;
    public static int colorB = 2131231074;
    public static int colorC = 2131231076;
    public static int colorD = 2131231097;
    public static int colorE = 2131231098;
    public static int colorF = 2131231099;
    public static int colorG = 2131231108;
    public static int colorH = 2131231111;
    public static int colorI = 2131231133;
}
