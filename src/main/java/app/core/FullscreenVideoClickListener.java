package app.core;

import android.view.View;

import com.mob68.ad.FullscreenVideoLayout;

public class FullscreenVideoClickListener implements View.OnClickListener {
    public final FullscreenVideoHolder host;

    public FullscreenVideoClickListener(FullscreenVideoHolder holder) {
        this.host = holder;
    }

    @Override
    public void onClick(View view) {
        FullscreenVideoLayout.a(host.layout, "top");
    }
}
