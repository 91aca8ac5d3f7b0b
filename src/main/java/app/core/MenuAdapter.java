/*
 * Only types live here, an empty row class and a one-method callback that receives the clicked
 * row's value as text.
 */
package app.core;

/** A menu of items whose clicks go to a MenuCallback (see ItemClickListener). */
public class MenuAdapter {

    /** One row of the menu. */
    public static class MenuItem {
    }

    /** Told the value of the clicked item. */
    public interface MenuCallback {
        void onItemClick(String value);
    }
}
