/*
 * Holds animation resource ids as public static, non-final ints: five fixed literals and three
 * copied from R.anim when the class initializes, all reassignable by any caller.
 */
package app.resources;

import resources.R;

// Resource ids
public abstract class AnimationIds {
    public static int animationOne = 2130771997;
    public static int animationTwo = 2130772014;
    public static int animationThree = 2130772016;
    public static int animationFour = 2130772018;
    public static int animationFive = 2130772019;

    public static int prompt_out = R.anim.prompt_out;
    public static int switcher_in = R.anim.switcher_in;
    public static int switcher_out = R.anim.switcher_out;
}
