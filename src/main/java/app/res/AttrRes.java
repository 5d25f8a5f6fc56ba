/*
 * Groups int values under lettered names as public static fields on an abstract class, so callers
 * read them through the class without creating an instance. The fields are not final, so they are
 * not compile-time constants: the compiler does not inline them, each read fetches the current
 * value, any code can reassign them, and they cannot serve as switch case labels or annotation
 * arguments.
 */
package app.res;

public abstract class AttrRes {
    /**
     * The plain fields attrA to attrZ rise in value down the list and all sit below the Big
     * fields, since attrZ is 2130969468 and attrBigA is 2130969469.
     */
    public static int attrA = 2130968631;
    public static int attrBigA = 2130969469;

    public static int attrB = 2130968704;
    public static int attrBigB = 2130969470;

    public static int attrBigC = 2130969474;
    public static int attrC = 2130968790;

    public static int attrD = 2130968856;
    public static int attrBigD = 2130969475;

    public static int attrBigE = 2130969476;
    public static int attrE = 2130968872;

    public static int attrF = 2130968879;
    public static int attrBigF = 2130969478;

    public static int attrG = 2130968946;
    public static int attrBigG = 2130969482;

    public static int attrH = 2130969024;
    public static int attrBigH = 2130969498;

    public static int attrI = 2130969025;
    public static int attrBigI = 2130969515;

    public static int attrJ = 2130969026;
    public static int attrBigJ = 2130969624;

    public static int attrK = 2130969114;
    public static int attrBigK = 2130969635;

    public static int attrL = 2130969219;
    public static int attrBigL = 2130969670;

    public static int attrM = 2130969220;
    public static int attrBigM = 2130969694;

    public static int attrN = 2130969380;
    public static int attrBigN = 2130969695;

    public static int attrO = 2130969381;
    public static int attrBigO = 2130969697;

    public static int attrP = 2130969395;
    public static int attrBigP = 2130969698;

    public static int attrQ = 2130969403;
    public static int attrBigQ = 2130969699;

    public static int attrR = 2130969406;
    public static int attrBigR = 2130969700;

    public static int attrS = 2130969416;
    public static int attrBigS = 2130969798;

    public static int attrT = 2130969423;
    public static int attrBigT = 2130969832;

    public static int attrU = 2130969446;
    public static int attrBigU = 2130969962;

    /**
     * From attrV onward there is no Big partner, because the Big series stops at attrBigU.
     */
    public static int attrV = 2130969460;

    public static int attrW = 2130969463;

    public static int attrX = 2130969464;

    public static int attrY = 2130969466;

    public static int attrZ = 2130969468;

}
