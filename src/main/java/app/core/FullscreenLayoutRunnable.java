/*
 * Runnable that switches a FullscreenVideoLayout's overlay from its bottom hint bar to its center
 * panel and starts an ad load through AdManager2 with layout.C. It then makes both cancel images
 * fully opaque and gives each one its own click listener. Every view is looked up through
 * layout.H, so those ids must be present there when this runs.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mob68.ad.FullscreenVideoLayout;
import com.mob68.ad.R$id;

public class FullscreenLayoutRunnable implements Runnable {

    public final FullscreenVideoLayout layout;

    public FullscreenLayoutRunnable(FullscreenVideoLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        LinearLayout hintLayout_center = (LinearLayout) layout.H.findViewById(R$id.center_lay);
        LinearLayout hintLayout = (LinearLayout) layout.H.findViewById(R$id.bottom_lay);
        TextView toastMy = (TextView) layout.H.findViewById(R$id.toast_my);
        // The bottom bar, the toast text and the countdown text are all hidden while the center
        // panel is shown.
        hintLayout.setVisibility(View.GONE);
        hintLayout_center.setVisibility(View.VISIBLE);
        toastMy.setVisibility(View.GONE);
        TextView countView = (TextView) layout.H.findViewById(R$id.time_now);
        countView.setVisibility(View.GONE);

        // The ad load starts before the cancel images are made visible and wired.
        AdManager2.getInstance().loadAd(layout.C);

        // Alpha is reset to 1 so both images become fully visible before they receive listeners.
        ImageView canle = (ImageView) layout.H.findViewById(R$id.cancle_close);
        canle.setAlpha(1.0F);
        ImageView cancel = (ImageView) layout.H.findViewById(R$id.cancle);
        cancel.setAlpha(1.0F);
        // Each listener receives this runnable, which gives it access to the layout.
        View.OnClickListener clickListener = new FullscreenVideoClickListener(this);
        View.OnClickListener cancelclickListener = new CenterVideoClickListener(this);
        cancel.setOnClickListener(clickListener);
        canle.setOnClickListener(cancelclickListener);
    }
}
