/*
 * Re-exports R.menu.test_menu as the public static int field test_menu.
 */
package app;

import resources.R;

public abstract class MenuRes {

    public static int test_menu = R.menu.test_menu;
}
