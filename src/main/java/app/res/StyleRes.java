/*
 * Holds twenty-five mutable static int values in rising order on an abstract class. Because they
 * are not final, they cannot be used as switch case labels.
 */
package app.res;

public abstract class StyleRes {
    public static int styleA = 2131886133;
    public static int styleB = 2131886191;
    public static int styleC = 2131886192;
    public static int styleD = 2131886193;
    public static int styleE = 2131886194;
    public static int styleF = 2131886271;
    public static int styleG = 2131886290;
    public static int styleH = 2131886408;
    public static int styleI = 2131886409;
    public static int styleJ = 2131886410;
    public static int styleK = 2131886411;
    public static int styleL = 2131886424;
    public static int styleM = 2131886425;
    public static int styleN = 2131886430;
    public static int styleO = 2131886431;
    public static int styleP = 2131886439;
    /**
     * styleQ through styleW are seven consecutive values, 2131886446 to 2131886452, which is the
     * longest such run here.
     */
    public static int styleQ = 2131886446;
    public static int styleR = 2131886447;
    public static int styleS = 2131886448;
    public static int styleT = 2131886449;
    public static int styleU = 2131886450;
    public static int styleV = 2131886451;
    public static int styleW = 2131886452;
    public static int styleX = 2131886482;
    public static int styleY = 2131886528;
}
