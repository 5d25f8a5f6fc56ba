/*
 * Re-exports twenty-seven R.id values as public static int fields with unchanged names. The fields
 * are in alphabetical order, so new ones should be kept sorted.
 */
package common;

import resources.R;

public abstract class ViewIds {

    /**
     * This field shares its name with LayoutIds.activity_breathe_main, but it reads R.id rather
     * than R.layout, so the two are not interchangeable.
     */
    public static int activity_breathe_main = R.id.activity_breathe_main;
    public static int backgroundbutton = R.id.backgroundbutton;
    public static int breathingimage = R.id.breathingimage;
    public static int cancelbutton = R.id.cancelbutton;
    public static int controls = R.id.controls;
    public static int exhalelabel = R.id.exhalelabel;
    /**
     * Each of the four phases (inhale, inhale pause, exhale, exhale pause) has a label id and a
     * seekbar id.
     */
    public static int exhalepauselabel = R.id.exhalepauselabel;
    public static int exhalepauseseekbar = R.id.exhalepauseseekbar;
    public static int exhaleseekbar = R.id.exhaleseekbar;
    public static int infotext1 = R.id.infotext1;
    public static int infotext2 = R.id.infotext2;
    public static int infotext3 = R.id.infotext3;
    public static int infotext4 = R.id.infotext4;
    public static int infotext5 = R.id.infotext5;
    public static int infotext6 = R.id.infotext6;
    public static int infotoggle = R.id.infotoggle;
    public static int inhalelabel = R.id.inhalelabel;
    public static int inhalepauselabel = R.id.inhalepauselabel;
    public static int inhalepauseseekbar = R.id.inhalepauseseekbar;
    public static int inhaleseekbar = R.id.inhaleseekbar;
    public static int resetbutton = R.id.resetbutton;
    public static int savebutton = R.id.savebutton;
    public static int settingsbutton = R.id.settingsbutton;
    public static int settingslayout = R.id.settingslayout;
    public static int shape = R.id.shape;
    public static int startbutton = R.id.startbutton;
    public static int theme = R.id.theme;
}
