/*
 * Holds R.array.drawer_titles as drawerTitles, the same value as ArrayRes.drawer_titles.
 */
package common;

import resources.R;

public abstract class ArrayIds {

    public static int drawerTitles = R.array.drawer_titles;
}
