package app.resources;

/**
 * Eleven values, 2131623936 through 2131623946, contiguous in declaration order; an offset from
 * animLowerA holds only while that stays true.
 */
public abstract class AnimRes {

    public static int animLowerA = 2131623936;
    public static int animLowerB = 2131623937;
    public static int animLowerC = 2131623938;
    public static int animLowerD = 2131623939;
    public static int animLowerE = 2131623940;
    public static int animLowerF = 2131623941;
    public static int animLowerG = 2131623942;
    public static int animLowerH = 2131623943;
    public static int animLowerI = 2131623944;
    public static int animLowerJ = 2131623945;
    public static int animLowerK = 2131623946;

}
