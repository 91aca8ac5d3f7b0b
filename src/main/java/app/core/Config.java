package app.core;

public class Config {

    /**
     * Mutable statics shared across the process; both start empty rather than null.
     */
    public static String value1 = "";
    public static String value2 = "";

}
