/*
 * Holds one int literal and one int copied from R.raw.
 */
package app.resources;

import resources.R;

public abstract class BoolRes {

    public static int boolLowerA = 2131820545;

    public static int rating_reminder = R.raw.rating_reminder;
}
