// Stand-in helper shared by the ad SDK stand-ins: the full-screen window of an interstitial or reward video.
package adstub;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows an ad full screen: its title (android.R.id.title, a click opens the ad) and a close
 * button (android.R.id.closeButton). With a play time, the "video" completes after that time.
 */
public final class AdWindow {
    /** What the SDK stand-in reports of the window. */
    public interface Events {
        void onShown();

        void onClicked();

        void onCompleted();

        void onClosed();
    }

    public static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final Dialog dialog;
    public boolean completed;

    public AdWindow(Activity activity, String title, long playMillis, Events events) {
        dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(Color.parseColor("#263238"));
        TextView titleView = new TextView(activity);
        titleView.setId(android.R.id.title);
        titleView.setText(title);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(22);
        titleView.setOnClickListener(v -> events.onClicked());
        Button close = new Button(activity);
        close.setId(android.R.id.closeButton);
        close.setText("关闭");
        close.setOnClickListener(v -> dialog.dismiss());
        root.addView(titleView);
        root.addView(close);
        dialog.setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.setCancelable(false);
        dialog.setOnDismissListener(d -> events.onClosed());
        dialog.setOnShowListener(d -> {
            events.onShown();
            if (playMillis > 0) {
                MAIN.postDelayed(() -> {
                    if (dialog.isShowing()) {
                        completed = true;
                        events.onCompleted();
                    }
                }, playMillis);
            }
        });
    }

    public void show() {
        dialog.show();
    }
}
