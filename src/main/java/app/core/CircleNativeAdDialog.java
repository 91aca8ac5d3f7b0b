/*
 * Shows a native ad in a circle-style dialog as wide as the screen. renderAd builds the ad view,
 * sizes its background, starts a countdown and adds the view to the container. If no ad view can
 * be built, it loads the ad again. If the activity is gone, it dismisses. dismiss stops the timer
 * and updates the ad strategy before the dialog closes.
 */
package app.core;

import android.app.Activity;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.walk.moneycome.bodyhealth.R;
import com.lanvelia.global.util.ActivityUtil;
import com.lanvelia.global.util.EliudLog;
import com.lanvelia.global.util.MachineUtil;
import com.lanvelia.utils.AdUtils;
import com.renrazo.ad.stragegy.AdInfo;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

/**
 * 圆形样式的原生广告弹窗
 */
public final class CircleNativeAdDialog extends AdDialog {

    /**
     * Host for the rendered ad view; renderAd adds to it only while the activity is available.
     */
    public ViewGroup containerLayout;
    public TextView timeView;
    /**
     * Written only through setCountdownFinished.
     */
    public boolean countdownFinished;

    public CircleNativeAdDialog(Activity activity) {
        super(activity);
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_ad_native_style_circle, null, false);
        View containerView = view.findViewById(R.id.container_layout);
        Intrinsics.checkExpressionValueIsNotNull(containerView, "view.findViewById(R.id.container_layout)");
        this.containerLayout = (ViewGroup) containerView;
        setContentView(view);
        Window window = getWindow();
        if (window != null) {
            // -1 is MATCH_PARENT, so the window fills the height and is as wide as the screen.
            window.setLayout(MachineUtil.getScreenWidth(), -1);
        }
    }

    @Override
    public void renderAd(String adId, AdInfo mAdInfo) {
        Intrinsics.checkParameterIsNotNull(adId, "adId");
        Intrinsics.checkParameterIsNotNull(mAdInfo, "mAdInfo");
        View view = createAdView(adId, mAdInfo, R.layout.ad_native_style_circle);
        // With no ad view, loadAd is called with true and no countdown is started.
        if (view == null) {
            loadAd(mAdInfo, true);
            return;
        }

        ImageView bgView = (ImageView) view.findViewById(R.id.bg_view);
        ViewGroup.LayoutParams layoutParams = bgView.getLayoutParams();
        layoutParams.width = MachineUtil.getScreenWidth();
        // Height is 300/360 of the width: a 1080 px screen gives 1080 * 300 / 360 = 900 px.
        layoutParams.height = layoutParams.width * 300 / 360;
        bgView.setLayoutParams(layoutParams);
        timeView = (TextView) view.findViewById(R.id.ad_tv_time);
        if (timeView != null) {
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            String format = getContext().getString(R.string.ad_limit_time);
            Intrinsics.checkExpressionValueIsNotNull(format, "context.getString(R.string.ad_limit_time)");
            // A nonzero getPosition() takes the place of limitTime as the shown limit, passed as a
            // float; position 0 with limitTime 5 formats 5.0.
            Object[] formatArgs = {(float) ((getPosition() != 0) ? getPosition() : mAdInfo.limitTime)};
            timeView.setText(String.format(format, Arrays.copyOf(formatArgs, formatArgs.length)));
        }

        int countDown = (getPosition() != 0) ? getPosition() : mAdInfo.limitTime;
        // Total time is countDown seconds in milliseconds, ticking every 100 ms; for example 5
        // gives 5000 ms.
        setCountDownTimer(new TaskCountdownTimer2(this, timeView,  countDown, countDown * 1000, 100L));

        CountDownTimer timer = getCountDownTimer();
        if (timer != null) {
            timer.start();
        }


        // Checked last, so a closed activity still has its timer started, and then dismiss cancels
        // it.
        if (ActivityUtil.isAvailable(getActivity())) {
            AdUtils.INSTANCE.zoomCloseView(view, mAdInfo);
            containerLayout.addView(view);
        } else {
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        EliudLog.d(getTag(), "dismiss");
        CountDownTimer timer = getCountDownTimer();
        if (timer != null) {
            timer.cancel();
        }

        AdInfo adInfo = getAdInfo();
        if (adInfo != null) {
            AdStrategyManager.Companion.getInstance().updateStrategy(adInfo);
        }

        super.dismiss();
    }


    public final void setCountdownFinished(boolean finished) {
        this.countdownFinished = finished;
    }

    @Override
    public void onBackPressed() {
        // Back is ignored until the ad has loaded, so the dialog cannot be closed that way while
        // it is empty.
        if (isAdLoaded()) {
            super.onBackPressed();
        }
    }
}
