/*
 * Click handler that calls s() on the FullscreenVideoLayout it was created with, on any click.
 */
package app.core;

import android.view.View;

import com.mob68.ad.FullscreenVideoLayout;

public class FullscreenClickListener implements View.OnClickListener {
    public final FullscreenVideoLayout layout;

    public FullscreenClickListener(FullscreenVideoLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        layout.s();
    }
}
