package app.resources;

/**
 * Same pattern as the other classes here: abstract, only static non-final int fields, read
 * directly.
 */
public abstract class StringRes {

    /**
     * The values form three non-overlapping bands. The lowercase plain fields span 2131886124 to
     * 2131886249. The uppercase plain fields span 2131886250 (stringUpperA) to 2131886496
     * (stringUpperZ). The 0-suffixed fields start right after, at stringUpperA0 = 2131886497, and
     * run to stringLowerN0 = 2131886580. Gaps inside the bands, such as stringUpperH 2131886257 to
     * stringUpperI 2131886269, rule out deriving one field from another by offset.
     */
    public static int stringUpperA = 2131886250;
    public static int stringUpperB = 2131886251;
    public static int stringUpperC = 2131886252;
    public static int stringUpperD = 2131886253;
    public static int stringUpperE = 2131886254;
    public static int stringUpperF = 2131886255;
    public static int stringUpperG = 2131886256;
    public static int stringUpperH = 2131886257;
    public static int stringUpperI = 2131886269;
    public static int stringUpperJ = 2131886272;
    public static int stringUpperK = 2131886273;
    public static int stringUpperL = 2131886302;
    public static int stringUpperM = 2131886318;
    public static int stringUpperN = 2131886320;
    public static int stringUpperO = 2131886322;
    public static int stringUpperP = 2131886326;
    public static int stringUpperQ = 2131886343;
    public static int stringUpperR = 2131886385;
    public static int stringUpperS = 2131886386;
    public static int stringUpperT = 2131886395;
    public static int stringUpperU = 2131886473;
    public static int stringUpperV = 2131886487;
    public static int stringUpperW = 2131886488;
    public static int stringUpperX = 2131886489;
    public static int stringUpperY = 2131886495;
    public static int stringUpperZ = 2131886496;
    public static int stringLowerA = 2131886124;
    /**
     * Declared among the lowercase fields, but its value sorts after every uppercase plain field,
     * so file order is not numeric order. Only stringLowerA through stringLowerN have a 0 suffix.
     */
    public static int stringUpperA0 = 2131886497;
    public static int stringLowerB = 2131886125;
    public static int stringLowerB0 = 2131886498;
    public static int stringLowerC = 2131886143;
    public static int stringLowerC0 = 2131886499;
    public static int stringLowerD = 2131886147;
    public static int stringLowerD0 = 2131886500;
    public static int stringLowerE = 2131886148;
    public static int stringLowerE0 = 2131886501;
    public static int stringLowerF = 2131886149;
    public static int stringLowerF0 = 2131886511;
    public static int stringLowerG = 2131886150;
    public static int stringLowerG0 = 2131886512;
    public static int stringLowerH = 2131886151;
    public static int stringLowerH0 = 2131886513;
    public static int stringLowerI = 2131886152;
    public static int stringLowerI0 = 2131886514;
    public static int stringLowerJ = 2131886153;
    public static int stringLowerJ0 = 2131886522;
    public static int stringLowerK = 2131886154;
    public static int stringLowerK0 = 2131886542;
    public static int stringLowerL = 2131886155;
    public static int stringLowerL0 = 2131886569;
    public static int stringLowerM = 2131886156;
    public static int stringLowerM0 = 2131886576;
    public static int stringLowerN = 2131886157;
    public static int stringLowerN0 = 2131886580;
    public static int stringLowerO = 2131886158;
    public static int stringLowerP = 2131886159;
    public static int stringLowerQ = 2131886160;
    public static int stringLowerR = 2131886218;
    public static int stringLowerS = 2131886223;
    public static int stringLowerT = 2131886242;
    public static int stringLowerU = 2131886243;
    public static int stringLowerV = 2131886244;
    public static int stringLowerW = 2131886246;
    public static int stringLowerX = 2131886247;
    public static int stringLowerY = 2131886248;
    public static int stringLowerZ = 2131886249;
}
