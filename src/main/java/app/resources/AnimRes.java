/*
 * Holds int values in public static fields for other code to read by name: eleven literals, then
 * eight values copied from the menu and anim entries of the imported R class. No field is final,
 * so any code may reassign one, and every later read sees the new value.
 */
package app.resources;

import resources.R;

public abstract class AnimRes {

    /**
     * These literals rise in steps of one, from 2131623936 for animLowerA to 2131623946 for
     * animLowerK.
     */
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

    public static int diaryMenu = R.menu.diary_menu;
    public static int exposureMenu = R.menu.exposure_main_menu;
    public static int exposure_menu = R.menu.exposure_menu;
    public static int historyMenu = R.menu.history_menu;
    public static int menu_edit = R.menu.menu_edit;
    public static int question_in = R.anim.question_in;
    public static int question_out = R.anim.question_out;
    public static int resultsMenu = R.menu.results_menu;
}
