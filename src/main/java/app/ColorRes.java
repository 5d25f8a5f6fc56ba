/*
 * Re-exports R.color.button_icon_tint as the public static int field button_icon_tint.
 */
package app;

import resources.R;

public abstract class ColorRes {

    public static int button_icon_tint = R.color.button_icon_tint;
}
