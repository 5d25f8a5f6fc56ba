/*
 * Re-exports R.layout.activity_breathe_main as a public static int field.
 */
package common;

import resources.R;

public abstract class LayoutIds {

    public static int activity_breathe_main = R.layout.activity_breathe_main;
}
