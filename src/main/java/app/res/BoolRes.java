/*
 * Holds ten mutable static int values in rising order, with boolB through boolE being consecutive
 * integers.
 */
package app.res;

public abstract class BoolRes {
    public static int boolA = 2131099750;
    public static int boolB = 2131099754;
    public static int boolC = 2131099755;
    public static int boolD = 2131099756;
    public static int boolE = 2131099757;

    /**
     * A jump of several hundred separates this group from the five values above.
     */
    public static int boolF = 2131100551;
    public static int boolG = 2131100576;

    public static int boolH = 2131100603;
    public static int boolI = 2131100604;
    public static int boolJ = 2131100607;
}
