/*
 * Shows a native ad that fills the screen. The constructor inflates a layout with a container,
 * sets an opaque background and sizes the window to the full screen. renderAd builds the ad view
 * and adds it to that container, or requests a new load when no view could be built. show starts a
 * short lock during which dismiss returns without closing, and cancel clears the lock first. A
 * dismissal that goes through posts the ad id on the default EventBus, records a close statistic
 * chosen by the task code, and updates the ad strategy for the ad that was shown.
 */
package app.core;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.lanvelia.R$id;
import com.lanvelia.R$layout;
import com.lanvelia.data.Task;
import com.lanvelia.global.util.ActivityUtil;
import com.lanvelia.global.util.EliudLog;
import com.lanvelia.stat.StatUtil;
import com.lanvelia.utils.AdUtils;
import com.renrazo.ad.stragegy.AdInfo;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;
import com.walk.moneycome.bodyhealth.R;

public final class FullScreenAdDialog extends AdDialog {

    /**
     * Epoch milliseconds before which dismiss refuses to close. The value 0 means no lock, because
     * the current time is always later.
     */
    public long closeAllowedAt;

    public ViewGroup containerLayout;

    public FullScreenAdDialog(Activity activity) {
        super(activity);
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        View view = LayoutInflater.from(getContext())
                .inflate(R$layout.activity_adnativefull, null, false);
        View findViewById = view.findViewById(R$id.container_layout);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "view.findViewById(R.id.container_layout)");
        this.containerLayout = (ViewGroup) findViewById;
        setContentView(view);
        Window window = getWindow();
        if (window != null) {
            // The alpha byte 0xff makes the background fully opaque.
            window.setBackgroundDrawable(new ColorDrawable(0xff2d343e));
        }
        Window window2 = getWindow();
        if (window2 != null) {
            // Without this the dialog window would keep its default, smaller size instead of
            // filling the screen.
            window2.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void renderAd(String adId, AdInfo adInfo) {
        Intrinsics.checkParameterIsNotNull(adId, "");
        Intrinsics.checkParameterIsNotNull(adInfo, "");
        // A null view means no ad view could be built from adInfo; in that case control goes to
        // the loadAd call at the end.
        View adView = createAdView(adId, adInfo, R$layout.ad_native_full_screen);
        if (adView != null) {
            // -1 is MATCH_PARENT, so the ad view fills the container both ways.
            adView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
            // The view is attached only while the hosting activity is still usable; otherwise the
            // dialog is dismissed instead.
            if (ActivityUtil.isAvailable(getActivity())) {
                AdUtils.INSTANCE.zoomCloseView(adView, adInfo);
                this.containerLayout.addView(adView);
                return;
            }
            dismiss();
            return;
        }
        // Reached only when no view was created; it asks for another load of the same adInfo with
        // the flag set to true.
        loadAd(adInfo, true);
    }

    @Override
    public void cancel() {
        // Zeroing the lock first lets the dismiss that Dialog.cancel triggers pass the time check.
        // A back press or a touch outside the dialog therefore closes it at once.
        this.closeAllowedAt = 0;
        super.cancel();
    }

    @Override
    public void dismiss() {
        EliudLog.d(getTag(), "dismiss");
        // Example: if show ran at time t with a random part of 1500 ms, the lock ends at t+3500. A
        // dismiss at t+3000 logs and returns here, skipping the event, the statistics and the
        // strategy update.
        if (System.currentTimeMillis() < this.closeAllowedAt) {
            EliudLog.d(getTag(), "时间未到，不能关闭");
            return;
        }
        // The ad id is posted before the statistics are recorded and before the dialog actually
        // closes.
        EventBus.getDefault()
                .post(getAdId());
        Task task = this.getTask();
        if (task != null) {
            String code = task.getCode();
            if (code != null) {
                // roundTable and turnTable record the same statistic key; any other code records
                // nothing.
                switch (code) {
                    case "roundTable":
                        StatUtil.get()
                                .record("wheel_ad_cloce");
                        break;
                    case "openBox":
                        StatUtil.get()
                                .record("pearl_ad_close");
                        break;
                    case "randomCoin":
                        StatUtil.get()
                                .record("rand_ad_close");
                        break;
                    case "turnTable":
                        StatUtil.get()
                                .record("wheel_ad_cloce");
                        break;
                    default:
                        break;
                }
            }
        }
        AdInfo adInfo = getAdInfo();
        if (adInfo != null) {
            // Skipped for blocked dismissals, since those return earlier.
            StrategyHelper.INSTANCE_HOLDER
                    .getInstance()
                    .updateStrategy(adInfo);
        }
        super.dismiss();
    }

    @Override
    public void show() {
        // Closing is blocked for a random 2 to 4 seconds after showing
        this.closeAllowedAt =
                ((long) (Math.random() * 2000.0f)) + System.currentTimeMillis() + 2000;
        // The lock is set before the dialog becomes visible. Math.random is always below 1, so the
        // extra part is at most 1999 ms, and closing becomes possible 2000 to 3999 ms after this
        // call.
        super.show();
    }
}
