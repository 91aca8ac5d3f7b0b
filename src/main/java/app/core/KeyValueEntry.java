/*
 * Plain holder for a string key, a string value and a time in milliseconds.
 */
package app.core;

public class KeyValueEntry {

    public String key;
    public String value;
    public long timeMillis;
}
