/*
 * Pairs each lettered int value with a Big counterpart, then adds five fields with a 0 suffix, all
 * as mutable static fields of an abstract class. Each value is larger than the one declared before
 * it in the same series. The whole plain series lies below the whole Big series, which in turn
 * lies below the 0-suffixed fields.
 */
package app.res;

public abstract class DimenRes {
    /**
     * dimenA to dimenZ rise down the file, ending at dimenZ = 2131165983, and dimenBigA directly
     * follows it at 2131165984.
     */
    public static int dimenA = 2131165282;
    /**
     * The Big values run consecutively from dimenBigA to dimenBigH (2131165984 to 2131165991)
     * before gaps appear.
     */
    public static int dimenBigA = 2131165984;

    public static int dimenB = 2131165297;
    public static int dimenBigB = 2131165985;

    public static int dimenC = 2131165301;
    public static int dimenBigC = 2131165986;

    public static int dimenD = 2131165302;
    public static int dimenBigD = 2131165987;

    public static int dimenE = 2131165307;
    public static int dimenBigE = 2131165988;

    public static int dimenF = 2131165322;
    public static int dimenBigF = 2131165989;

    public static int dimenG = 2131165323;
    public static int dimenBigG = 2131165990;

    public static int dimenH = 2131165329;
    public static int dimenBigH = 2131165991;

    public static int dimenI = 2131165363;
    public static int dimenBigI = 2131165996;

    public static int dimenJ = 2131165364;
    public static int dimenBigJ = 2131165997;

    public static int dimenK = 2131165367;
    public static int dimenBigK = 2131166044;

    public static int dimenL = 2131165368;
    public static int dimenBigL = 2131166045;

    public static int dimenM = 2131165369;
    public static int dimenBigM = 2131166047;

    public static int dimenN = 2131165429;
    public static int dimenBigN = 2131166051;

    public static int dimenO = 2131165431;
    public static int dimenBigO = 2131166052;

    public static int dimenP = 2131165433;
    public static int dimenBigP = 2131166053;

    public static int dimenQ = 2131165434;
    public static int dimenBigQ = 2131166065;

    public static int dimenR = 2131165640;
    public static int dimenBigR = 2131166066;

    public static int dimenS = 2131165822;
    public static int dimenBigS = 2131166067;
    public static int dimenT = 2131165966;
    public static int dimenBigT = 2131166068;

    public static int dimenU = 2131165967;
    public static int dimenBigU = 2131166069;

    public static int dimenV = 2131165968;
    public static int dimenBigV = 2131166090;

    public static int dimenW = 2131165974;
    public static int dimenBigW = 2131166092;

    public static int dimenX = 2131165977;
    public static int dimenBigX = 2131166110;

    public static int dimenY = 2131165982;
    public static int dimenBigY = 2131166121;

    public static int dimenZ = 2131165983;
    public static int dimenBigZ = 2131166155;

    /**
     * These five fields have no Big partner, and dimenB0 to dimenE0 are consecutive values,
     * 2131166181 to 2131166184.
     */
    public static int dimenA0 = 2131166168;
    public static int dimenB0 = 2131166181;
    public static int dimenC0 = 2131166182;
    public static int dimenD0 = 2131166183;
    public static int dimenE0 = 2131166184;
}
