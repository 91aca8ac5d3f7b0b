// Stand-in for a Kuaishou feed (express) ad: a ready-made view that reports show and click.
package com.kwad.sdk.export.i;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class KsFeedAd {
    public final long posId;
    public AdInteractionListener listener;

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();
    }

    public KsFeedAd(long posId) {
        this.posId = posId;
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public View getFeedView(Context context) {
        FrameLayout root = new FrameLayout(context);
        TextView text = new TextView(context);
        text.setText("信息流广告 " + posId);
        text.setGravity(Gravity.CENTER);
        text.setTextColor(Color.WHITE);
        text.setBackgroundColor(Color.parseColor("#EF6C00"));
        text.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked();
            }
        });
        root.addView(text);
        // onAdShow fires on the next main-loop pass even if the view is never shown; the SDK waits
        // for real exposure.
        root.post(() -> {
            if (listener != null) {
                listener.onAdShow();
            }
        });
        return root;
    }
}
