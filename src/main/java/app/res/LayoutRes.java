/*
 * Holds eighteen mutable static int values in rising order, read by field name through the
 * abstract class without creating an instance.
 */
package app.res;

public abstract class LayoutRes {

    /**
     * Runs of consecutive values recur, such as layoutA to layoutC and layoutJ to layoutL, with
     * gaps between the runs.
     */
    public static int layoutA = 2131492922;
    public static int layoutB = 2131492923;
    public static int layoutC = 2131492924;
    public static int layoutD = 2131492969;
    public static int layoutE = 2131492970;
    public static int layoutF = 2131492971;
    public static int layoutG = 2131492973;
    public static int layoutH = 2131492974;
    public static int layoutI = 2131492975;
    public static int layoutJ = 2131492984;
    public static int layoutK = 2131492985;
    public static int layoutL = 2131492986;
    public static int layoutM = 2131492988;
    public static int layoutN = 2131492990;
    public static int layoutO = 2131492993;
    public static int layoutP = 2131492994;
    public static int layoutQ = 2131492999;
    public static int layoutR = 2131493000;

}
