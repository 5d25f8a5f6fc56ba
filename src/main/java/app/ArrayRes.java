/*
 * Re-exports R.array.drawer_titles as the public static int field drawer_titles.
 */
package app;

import resources.R;

public abstract class ArrayRes {

    public static int drawer_titles = R.array.drawer_titles;
}
