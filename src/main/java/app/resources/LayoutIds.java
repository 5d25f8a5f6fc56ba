package app.resources;

// Resource ids
public abstract class LayoutIds {
    /**
     * Not final, so these ids can be reassigned at runtime.
     */
    public static int layoutOne = 2130903040;
    public static int layoutTwo = 2130903041;
    public static int layoutThree = 2130903042;
    public static int layoutFour = 2130903043;
    public static int layoutFive = 2130903047;
    public static int layoutSix = 2130903048;
}
