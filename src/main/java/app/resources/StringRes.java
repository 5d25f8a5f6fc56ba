/*
 * Holds int values in public static fields for other code to read by name: 66 literals first, then
 * 68 values copied from the string entries of the imported R class. The literal and copied groups
 * have no link to each other. Every field is public and non-final, so code anywhere may replace a
 * value, and later reads see the replacement. Two pairs of fields start out equal.
 */
package app.resources;

import resources.R;

/**
 * Abstract and only static, so it serves as a holder reached through the class name and is never
 * used as an instance.
 */
public abstract class StringRes {

    /**
     * The literals from stringUpperA through stringUpperH step by one, from 2131886250 to
     * 2131886257; after that the upper-case run has gaps.
     */
    public static int stringUpperA = 2131886250;
    public static int stringUpperB = 2131886251;
    public static int stringUpperC = 2131886252;
    public static int stringUpperD = 2131886253;
    public static int stringUpperE = 2131886254;
    public static int stringUpperF = 2131886255;
    public static int stringUpperG = 2131886256;
    public static int stringUpperH = 2131886257;
    /**
     * This is a gap of twelve: stringUpperH is 2131886257 and stringUpperI is 2131886269, so a
     * value cannot be worked out from its neighbours.
     */
    public static int stringUpperI = 2131886269;
    public static int stringUpperJ = 2131886272;
    public static int stringUpperK = 2131886273;
    public static int stringUpperL = 2131886302;
    public static int stringUpperM = 2131886318;
    public static int stringUpperN = 2131886320;
    public static int stringUpperO = 2131886322;
    public static int stringUpperP = 2131886326;
    public static int stringUpperQ = 2131886343;
    /**
     * stringUpperR and stringUpperS are adjacent at 2131886385 and 2131886386, after a jump of 42
     * from stringUpperQ.
     */
    public static int stringUpperR = 2131886385;
    public static int stringUpperS = 2131886386;
    public static int stringUpperT = 2131886395;
    /**
     * This is the largest jump in the upper-case run: 78 up from stringUpperT at 2131886395.
     */
    public static int stringUpperU = 2131886473;
    public static int stringUpperV = 2131886487;
    public static int stringUpperW = 2131886488;
    public static int stringUpperX = 2131886489;
    public static int stringUpperY = 2131886495;
    public static int stringUpperZ = 2131886496;
    /**
     * The lower-case fields are interleaved with the 0-suffixed ones in declaration order, yet
     * their values are the smallest here, starting at 2131886124; the order of declaration has no
     * effect.
     */
    public static int stringLowerA = 2131886124;
    /**
     * stringUpperA0 at 2131886497 sits one above stringUpperZ at 2131886496, and the 0-suffixed
     * values keep rising, with widening gaps, to stringLowerN0 at 2131886580.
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
    /**
     * stringLowerR jumps to 2131886218 from stringLowerQ at 2131886160. stringLowerT to
     * stringLowerZ then run close together up to 2131886249, one below stringUpperA.
     */
    public static int stringLowerR = 2131886218;
    public static int stringLowerS = 2131886223;
    public static int stringLowerT = 2131886242;
    public static int stringLowerU = 2131886243;
    public static int stringLowerV = 2131886244;
    public static int stringLowerW = 2131886246;
    public static int stringLowerX = 2131886247;
    public static int stringLowerY = 2131886248;
    public static int stringLowerZ = 2131886249;

    /**
     * From here each field copies an entry of R.string, read once when the class is initialized,
     * which the first read or write of any of its fields triggers.
     */
    public static int adviceMild = R.string.adviceMild;
    public static int adviceMinimal = R.string.adviceMinimal;
    public static int adviceModerate = R.string.adviceModerate;
    public static int adviceSevere = R.string.adviceSevere;
    public static int cancel = R.string.cancel;
    public static int d = R.string.d;
    public static int deleteEntry = R.string.deleteEntry;
    public static int delete_message = R.string.delete_message;
    public static int delete_title = R.string.delete_title;
    /**
     * drawerClose and drawer_close both start from R.string.drawer_close, and drawerOpen and
     * drawer_open both start from R.string.drawer_open. Because they are separate fields,
     * assigning one leaves its partner holding the old value.
     */
    public static int drawerClose = R.string.drawer_close;
    public static int drawerOpen = R.string.drawer_open;
    public static int drawer_close = R.string.drawer_close;
    public static int drawer_open = R.string.drawer_open;
    public static int e = R.string.e;
    /**
     * There are eleven emotion fields, declared in text order, so emotion10 and emotion11 come
     * between emotion1 and emotion2.
     */
    public static int emotion1 = R.string.emotion1;
    public static int emotion10 = R.string.emotion10;
    public static int emotion11 = R.string.emotion11;
    public static int emotion2 = R.string.emotion2;
    public static int emotion3 = R.string.emotion3;
    public static int emotion4 = R.string.emotion4;
    public static int emotion5 = R.string.emotion5;
    public static int emotion6 = R.string.emotion6;
    public static int emotion7 = R.string.emotion7;
    public static int emotion8 = R.string.emotion8;
    public static int emotion9 = R.string.emotion9;
    public static int emotionDialogTitle = R.string.emotionDialogTitle;
    public static int emptyFearMessage = R.string.emptyFearMessage;
    public static int emptyFearTitle = R.string.emptyFearTitle;
    public static int error_title = R.string.error_title;
    public static int f = R.string.f;
    public static int finish_exposure = R.string.finish_exposure;
    public static int g = R.string.g;
    public static int h = R.string.h;
    /**
     * Like every field here, this holds an int copied from R; no text is kept in this class.
     */
    public static int helpGuideUrl = R.string.helpGuideUrl;
    public static int i = R.string.i;
    public static int j = R.string.j;
    public static int k = R.string.k;
    public static int l = R.string.l;
    public static int leave_confirm = R.string.leave_confirm;
    public static int leave_message = R.string.leave_message;
    public static int leave_title = R.string.leave_title;
    public static int m = R.string.m;
    public static int missing_fear_name = R.string.missing_fear_name;
    public static int missing_task_or_rating = R.string.missing_task_or_rating;
    public static int n = R.string.n;
    public static int o = R.string.o;
    public static int p = R.string.p;
    public static int prompt_initial = R.string.prompt_initial;
    public static int q = R.string.q;
    public static int rating_error_title = R.string.rating_error_title;
    public static int rating_invalid = R.string.rating_invalid;
    public static int rating_required = R.string.rating_required;
    public static int scorePrefix = R.string.scorePrefix;
    /**
     * The severity fields share their four suffixes with the advice fields above (Mild, Minimal,
     * Moderate and Severe), yet each copies its own R entry.
     */
    public static int severityMild = R.string.severityMild;
    public static int severityMinimal = R.string.severityMinimal;
    public static int severityModerate = R.string.severityModerate;
    public static int severitySevere = R.string.severitySevere;
    public static int status_initial = R.string.status_initial;
    public static int status_rated = R.string.status_rated;
    /**
     * There are seven question fields, test_question_1 to test_question_7, and each copies the R
     * entry of the same name.
     */
    public static int test_question_1 = R.string.test_question_1;
    public static int test_question_2 = R.string.test_question_2;
    public static int test_question_3 = R.string.test_question_3;
    public static int test_question_4 = R.string.test_question_4;
    public static int test_question_5 = R.string.test_question_5;
    public static int test_question_6 = R.string.test_question_6;
    public static int test_question_7 = R.string.test_question_7;
    public static int therapistUrl = R.string.therapistUrl;
    public static int webMdUrl = R.string.webMdUrl;
}
