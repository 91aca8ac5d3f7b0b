/*
 * Holds two public static mutable strings, both starting empty.
 */
package app.core;

public class Config {

    public static String wxAppId = "";
    public static String wxOriginalId = "";

}
