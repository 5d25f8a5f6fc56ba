/*
 * Re-exports R.menu.hierarchy. Unlike app.MenuRes, this class sits in R's own package, so it needs
 * no import.
 */
package resources;

public abstract class MenuRes {

    public static int hierarchy = R.menu.hierarchy;
}
