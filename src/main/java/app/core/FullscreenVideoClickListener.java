/*
 * Forwards each click to FullscreenVideoLayout.a, passing the layout held by its
 * FullscreenLayoutRunnable and the label "top".
 */
package app.core;

import android.view.View;

import com.mob68.ad.FullscreenVideoLayout;

public class FullscreenVideoClickListener implements View.OnClickListener {
    public final FullscreenLayoutRunnable host;

    public FullscreenVideoClickListener(FullscreenLayoutRunnable holder) {
        this.host = holder;
    }

    @Override
    public void onClick(View view) {
        FullscreenVideoLayout.a(host.layout, "top");
    }
}
