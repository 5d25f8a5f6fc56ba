/*
 * Holds nineteen mutable static int values in rising order. Because they are not final they are
 * fetched at run time, so reassigning one changes what later readers get.
 */
package app.res;

public abstract class StringRes {
    /**
     * stringA sits well below the rest, which start at stringB = 2131952517.
     */
    public static int stringA = 2131951936;
    public static int stringB = 2131952517;
    public static int stringC = 2131952519;
    public static int stringD = 2131952521;
    public static int stringE = 2131952526;
    public static int stringF = 2131952527;
    public static int stringG = 2131952641;
    public static int stringH = 2131952694;
    public static int stringI = 2131952741;
    public static int stringJ = 2131952749;
    public static int stringK = 2131952763;
    public static int stringL = 2131952773;
    public static int stringM = 2131952774;
    public static int stringN = 2131952777;
    public static int stringO = 2131952781;
    public static int stringP = 2131952782;
    public static int stringQ = 2131952806;
    public static int stringR = 2131952841;
    public static int stringS = 2131952849;

}
