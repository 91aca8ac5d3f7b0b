/*
 * Listener for tab changes, told each selected and unselected position.
 */
package app.core;

public interface TabSelectionCallback {
    void onTabSelected(int pos);

    void onTabUnselected(int pos);
}
