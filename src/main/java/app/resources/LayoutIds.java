/*
 * Holds layout ids as fixed literals and string-array ids copied from R.array when the class
 * initializes; every field is public, static and reassignable.
 */
package app.resources;

import resources.R;

// Resource ids
public abstract class LayoutIds {
    public static int layoutOne = 2130903040;
    public static int layoutTwo = 2130903041;
    public static int layoutThree = 2130903042;
    public static int layoutFour = 2130903043;
    public static int layoutFive = 2130903047;
    public static int layoutSix = 2130903048;

    public static int distortionItems = R.array.distortionItems;
    public static int distressItems = R.array.distressItems;
    /**
     * drawerItems, navigationItems and navigationTitles all copy R.array.drawer_titles;
     * reassigning one leaves the other two unchanged.
     */
    public static int drawerItems = R.array.drawer_titles;
    public static int emotionItems = R.array.emotionItems;
    public static int exposure_prompts = R.array.exposure_prompts;
    public static int navigationItems = R.array.drawer_titles;
    public static int navigationTitles = R.array.drawer_titles;
    public static int thoughtChallenges = R.array.thoughtChallenges;
}
