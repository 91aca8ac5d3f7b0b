/*
 * Full-screen dialog that hosts a native ad in a container view and refuses to close before a
 * randomized deadline. The constructor inflates the layout and stretches the window. renderAd
 * builds the ad view through the base class, or asks for a new load when none comes back, while
 * bindAd shows a view the caller built. show sets the deadline and cancel clears it. dismiss
 * checks the deadline, then reports the close, records a statistic chosen by the task and updates
 * the ad strategy.
 */
package app.core;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.walk.moneycome.bodyhealth.R;
import com.lanvelia.data.Task;
import com.lanvelia.global.util.ActivityUtil;
import com.lanvelia.global.util.EliudLog;
import com.lanvelia.stat.StatUtil;
import com.lanvelia.utils.AdUtils;
import com.renrazo.ad.stragegy.AdInfo;
import kotlin.jvm.internal.Intrinsics;

public final class NativeAdDialog extends AdDialog {

    public ViewGroup adContainer;
    /**
     * Wall-clock milliseconds before which dismiss does nothing; set by show, zeroed by cancel,
     * and zero before the first show, so dismiss proceeds then.
     */
    public long dismissDeadline;

    public NativeAdDialog(Activity activity) {
        super(activity);
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_ad_native_style_3, null, false);

        View findViewById = view.findViewById(R.id.container_layout);
        // Throws a Kotlin null-check exception if the layout has no container_layout, before the
        // cast is attempted.
        Intrinsics.checkExpressionValueIsNotNull((Object) findViewById, "view.findViewById(R.id.container_layout)");
        adContainer = (ViewGroup) findViewById;

        setContentView(view);

        Window window = getWindow();
        if (window != null) {
            // Both axes match the parent so the ad fills the screen; skipped when the dialog has
            // no window.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void renderAd(String adId, AdInfo mAdInfo) {
        Intrinsics.checkParameterIsNotNull(adId, "adId");
        Intrinsics.checkParameterIsNotNull(mAdInfo, "mAdInfo");
        View createAdView = createAdView(adId, mAdInfo, R.layout.ad_native_style_3);
        // When createAdView returns null, the else branch calls loadAd with this ad info and the
        // flag true.
        if (createAdView != null) {
            // -1 is MATCH_PARENT for both width and height.
            createAdView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));

            // The view is added only while the owning activity is still usable; otherwise dismiss
            // runs instead, and the deadline check still applies to it.
            if (ActivityUtil.isAvailable(getActivity())) {
                AdUtils.INSTANCE.zoomCloseView(createAdView, mAdInfo);
                adContainer.addView(createAdView);
            } else {
                dismiss();
            }
        } else {
            loadAd(mAdInfo, true);
        }
        return;
    }

    /** Shows an ad view made elsewhere (app.common.AdManager.getNativeAdView). */
    public void bindAd(AdInfo mAdInfo, View adView) {
        adView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        AdUtils.INSTANCE.zoomCloseView(adView, mAdInfo);
        adContainer.addView(adView);
    }

    @Override
    public void show() {
        // The dialog cannot be closed for a random 2 to 4 seconds
        double delay = 2000L;
        // delay is 2000, so the deadline falls between now + 2000 and just under now + 4000 ms; a
        // random value of 0.5 gives now + 3000.
        dismissDeadline = (long) (delay + Math.random() * delay) + System.currentTimeMillis();
        super.show();
    }

    @Override
    public void cancel() {
        // Zeroing first lets any dismiss reached through the parent cancel pass the time check.
        dismissDeadline = 0;
        super.cancel();
    }

    @Override
    public void dismiss() {
        EliudLog.d(getTag(), "dismiss");
        // Early calls return here: nothing is reported or recorded, the dialog stays up, and only
        // a log line is written.
        if (System.currentTimeMillis() < dismissDeadline) {
            EliudLog.d(getTag(), "时间未到，不能关闭");
            return;
        }

        // The close is reported to the AdManager4 singleton for this ad id before any statistic is
        // recorded.
        AdManager4.getInstance().onAdClosed(getAdId());
        Task task = getTask();
        // The statistic depends on the task code: openBox records pearl_ad_close, roundTable and
        // turnTable both record the same wheel key, randomCoin records rand_ad_close; a null task,
        // a null code or any other code records nothing.
        String code2 = task != null ? task.getCode() : null;
        if (code2 != null) {
            switch (code2) {
                case "openBox":
                    StatUtil.get().record("pearl_ad_close");
                    break;
                case "roundTable":
                    StatUtil.get().record("wheel_ad_cloce");
                    break;
                case "turnTable":
                    StatUtil.get().record("wheel_ad_cloce");
                    break;
                case "randomCoin":
                    StatUtil.get().record("rand_ad_close");
                    break;
                default:
                    break;
            }
        }

        AdInfo adInfo = getAdInfo();
        // With ad info present, the strategy singleton is updated before the base dismiss closes
        // the dialog.
        if (adInfo != null) {
            StrategyHelper.INSTANCE_HOLDER.getInstance().updateStrategy(adInfo);
        }
        super.dismiss();
    }
}
