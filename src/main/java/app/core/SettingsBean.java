/*
 * Plain mutable holder of seven public fields with no logic of its own.
 */
package app.core;

public class SettingsBean {

    public String name;

    public String type;

    public String id;

    public String code;

    public int count;

    public int level;

    public String title;

}
