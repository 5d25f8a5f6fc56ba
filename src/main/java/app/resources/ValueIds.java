/*
 * Holds resource ids as public static, non-final ints: eighteen fixed literals and twenty-three
 * copied from R.color when the class initializes. Fields are independent copies, so reassigning
 * one affects no other field.
 */
package app.resources;

import resources.R;

// Resource ids
public abstract class ValueIds {
    /**
     * valueA to valueR are stored exactly as written, not looked up in R; valueA to valueK and
     * valueL to valueR form two rising runs.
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

    /**
     * From here on, each value is read from R.color once, when ValueIds is first used; assigning
     * to a field later changes only the field, not the color resource.
     */
    public static int darkColor = R.color.darkColor;
    public static int iconTint = R.color.iconTint;
    public static int indicatorSelected = R.color.indicatorSelected;
    public static int indicatorUnselected = R.color.indicatorUnselected;
    public static int lightColor = R.color.lightColor;
    public static int p = R.color.p;
    public static int statusBar = R.color.status_bar;
    /**
     * statusBar and status_bar both copy R.color.status_bar as separate fields, so changing one
     * leaves the other as it was.
     */
    public static int status_bar = R.color.status_bar;
    public static int tabDivider = R.color.tabDivider;
    public static int tabIndicator = R.color.tabIndicator;
    /**
     * Theme colors follow name order, not number order: theme0, theme10, theme11, then theme1 to
     * theme9, twelve in all, numbered 0 to 11.
     */
    public static int theme0Color = R.color.theme0Color;
    public static int theme10Color = R.color.theme10Color;
    public static int theme11Color = R.color.theme11Color;
    public static int theme1Color = R.color.theme1Color;
    public static int theme2Color = R.color.theme2Color;
    public static int theme3Color = R.color.theme3Color;
    public static int theme4Color = R.color.theme4Color;
    public static int theme5Color = R.color.theme5Color;
    public static int theme6Color = R.color.theme6Color;
    public static int theme7Color = R.color.theme7Color;
    public static int theme8Color = R.color.theme8Color;
    public static int theme9Color = R.color.theme9Color;
    public static int tintColor = R.color.tintColor;
}
