/*
 * Click listener for a menu item that reports its stored string to the menu callback.
 */
package app.core;

import android.view.View;

public class ItemClickListener implements View.OnClickListener {
    public final MenuAdapter.MenuItem owner;
    public final MenuAdapter.MenuCallback callback;
    public final String value;

    public ItemClickListener(MenuAdapter.MenuItem owner, MenuAdapter.MenuCallback callback, String value) {
        this.owner = owner;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public void onClick(View view) {
        // A null callback makes the click do nothing.
        if (callback != null) {
            callback.onItemClick(value);
        }
    }
}
