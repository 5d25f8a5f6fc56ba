package app.resources;

// Resource ids
public abstract class ItemIds {
    /**
     * The upper ids have gaps: itemUpperC is 2131231090 but itemUpperD is 2131231093. Code must
     * not step from one letter to the next by adding one.
     */
    public static int itemUpperA = 2131231088;
    public static int itemUpperB = 2131231089;
    public static int itemUpperC = 2131231090;
    public static int itemUpperD = 2131231093;
    public static int itemUpperE = 2131231094;
    public static int itemUpperF = 2131231135;
    public static int itemUpperG = 2131231169;
    public static int itemUpperH = 2131231170;
    public static int itemUpperI = 2131231171;
    public static int itemUpperJ = 2131231172;
    public static int itemUpperK = 2131231173;
    public static int itemUpperL = 2131231174;
    public static int itemUpperM = 2131231176;
    public static int itemUpperN = 2131231177;
    public static int itemUpperO = 2131231178;
    public static int itemUpperP = 2131231179;
    public static int itemUpperQ = 2131231180;
    public static int itemUpperR = 2131231189;
    public static int itemUpperS = 2131231190;
    public static int itemUpperT = 2131231191;
    public static int itemUpperU = 2131231192;
    public static int itemUpperV = 2131231193;
    public static int itemUpperW = 2131231194;
    public static int itemUpperX = 2131231195;
    public static int itemUpperY = 2131231203;
    public static int itemUpperZ = 2131231210;

    /**
     * Every lower id is below every upper id; itemLowerZ is 2131231087, right before itemUpperA at
     * 2131231088. The lower ids jump too, for example from 2131230897 to 2131230912 between B and
     * C.
     */
    public static int itemLowerA = 2131230896;
    public static int itemLowerB = 2131230897;
    public static int itemLowerC = 2131230912;
    public static int itemLowerD = 2131230936;
    public static int itemLowerE = 2131230939;
    public static int itemLowerF = 2131230952;
    public static int itemLowerG = 2131230953;
    public static int itemLowerH = 2131230960;
    public static int itemLowerI = 2131230973;
    public static int itemLowerJ = 2131230989;
    public static int itemLowerK = 2131230994;
    public static int itemLowerL = 2131231000;
    public static int itemLowerM = 2131231002;
    public static int itemLowerN = 2131231005;
    public static int itemLowerO = 2131231022;
    public static int itemLowerP = 2131231023;
    public static int itemLowerQ = 2131231024;
    public static int itemLowerR = 2131231025;
    public static int itemLowerS = 2131231026;
    public static int itemLowerT = 2131231027;
    public static int itemLowerU = 2131231031;
    public static int itemLowerV = 2131231038;
    public static int itemLowerW = 2131231083;
    public static int itemLowerX = 2131231085;
    public static int itemLowerY = 2131231086;
    public static int itemLowerZ = 2131231087;
}
