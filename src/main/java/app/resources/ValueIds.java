package app.resources;

// Resource ids
public abstract class ValueIds {
    /**
     * The values are not consecutive: valueA is 2131099682 and valueB is 2131099684. Code must not
     * derive one id from another by offset.
     */
    public static int valueA = 2131099682;
    public static int valueB = 2131099684;
    public static int valueC = 2131099687;
    public static int valueD = 2131099696;
    public static int valueE = 2131099709;
    public static int valueF = 2131099721;
    public static int valueG = 2131099768;
    public static int valueH = 2131099769;
    public static int valueI = 2131099774;
    public static int valueJ = 2131099778;
    public static int valueK = 2131099780;
    public static int valueL = 2131100611;
    public static int valueM = 2131100614;
    public static int valueN = 2131100625;
    public static int valueO = 2131100628;
    public static int valueP = 2131100643;
    public static int valueQ = 2131100649;
    public static int valueR = 2131100650;
}
