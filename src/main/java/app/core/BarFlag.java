/*
 * Names four choices for hiding or showing system bars.
 */
package app.core;

public enum BarFlag {
    FLAG_HIDE_STATUS_BAR,
    FLAG_HIDE_NAVIGATION_BAR,
    FLAG_HIDE_BAR,
    FLAG_SHOW_BAR;

    private BarFlag(){
    }
}
