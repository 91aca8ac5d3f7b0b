/*
 * Shows the fullscreen video layout held by the given runnable when a view is tapped, passing the
 * string "center".
 */
package app.core;

import android.view.View;

import com.mob68.ad.FullscreenVideoLayout;

public class CenterVideoClickListener implements View.OnClickListener {
    public final FullscreenLayoutRunnable layout;

    public CenterVideoClickListener(FullscreenLayoutRunnable guideVideoLayout) {
        this.layout = guideVideoLayout;
    }

    @Override
    public void onClick(View view) {
        FullscreenVideoLayout.show(this.layout.layout, "center");
    }
}
