/*
 * Click handler for a FullscreenVideoLayout: a tap calls the layout's static helper a with that
 * layout and the string "top".
 */
package app.core;

import android.view.View;

import com.mob68.ad.FullscreenVideoLayout;

public class FullscreenCloseListener implements View.OnClickListener {
    public final FullscreenVideoLayout layout;

    public FullscreenCloseListener(final FullscreenVideoLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        FullscreenVideoLayout.a(layout, "top");
    }
}
