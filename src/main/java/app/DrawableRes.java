/*
 * Re-exports eleven R.drawable values as public static int fields with unchanged names. The first
 * eight are the ic_drawer_ icons, and MainActivity's section list uses all eight of them in its
 * own order. The last three are separate icons.
 */
package app;

import resources.R;

public abstract class DrawableRes {

    public static int ic_drawer_breathe = R.drawable.ic_drawer_breathe;
    public static int ic_drawer_diary = R.drawable.ic_drawer_diary;
    public static int ic_drawer_exposure = R.drawable.ic_drawer_exposure;
    public static int ic_drawer_home = R.drawable.ic_drawer_home;
    public static int ic_drawer_information = R.drawable.ic_drawer_information;
    public static int ic_drawer_settings = R.drawable.ic_drawer_settings;
    public static int ic_drawer_test = R.drawable.ic_drawer_test;
    public static int ic_drawer_videos = R.drawable.ic_drawer_videos;
    public static int ic_history = R.drawable.ic_history;
    public static int ic_notifications = R.drawable.ic_notifications;
    public static int ic_start_test = R.drawable.ic_start_test;
}
