/*
 * Single-method contract that a list adapter can call for each row's label.
 */
package app.core;

/**
 * A row of a plain item list: the text it shows.
 */
public interface ListItem {
    String getName();
}
