/*
 * Holds int values under lettered names, most paired with a Big counterpart, as mutable static
 * fields of an abstract class that callers reach without an instance. Values rise within each
 * series, and every plain value lies below every Big value, so idZ (2131296818) comes before
 * idBigA (2131296821).
 */
package app.res;

public abstract class IdRes {
    public static int idA = 2131296382;
    public static int idBigA = 2131296821;

    public static int idB = 2131296421;
    public static int idBigB = 2131296823;

    public static int idC = 2131296423;
    public static int idBigC = 2131296824;

    public static int idD = 2131296436;
    public static int idBigD = 2131296828;

    public static int idE = 2131296479;
    public static int idBigE = 2131296830;

    public static int idF = 2131296480;
    public static int idBigF = 2131296834;

    public static int idG = 2131296657;
    public static int idBigG = 2131296962;

    public static int idH = 2131296689;
    public static int idBigH = 2131296978;

    public static int idI = 2131296783;
    public static int idBigI = 2131296979;

    /**
     * idBigJ to idBigQ span 2131297090 to 2131297098 and skip only 2131297092.
     */
    public static int idJ = 2131296784;
    public static int idBigJ = 2131297090;

    public static int idK = 2131296785;
    public static int idBigK = 2131297091;

    public static int idL = 2131296788;
    public static int idBigL = 2131297093;

    public static int idM = 2131296790;
    public static int idBigM = 2131297094;

    public static int idN = 2131296791;
    public static int idBigN = 2131297095;

    public static int idO = 2131296793;
    public static int idBigO = 2131297096;

    public static int idP = 2131296800;
    public static int idBigP = 2131297097;

    public static int idQ = 2131296807;
    public static int idBigQ = 2131297098;

    public static int idR = 2131296809;
    public static int idBigR = 2131297138;

    /**
     * From idS onward no Big partner exists, and idS to idZ run from 2131296810 to 2131296818 with
     * only 2131296813 skipped.
     */
    public static int idS = 2131296810;

    public static int idT = 2131296811;

    public static int idU = 2131296812;

    public static int idV = 2131296814;

    public static int idW = 2131296815;

    public static int idX = 2131296816;

    public static int idY = 2131296817;

    public static int idZ = 2131296818;
}
