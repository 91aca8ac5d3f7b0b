/*
 * Full-screen dialog that shows a native ad with a count-down. The constructor inflates the frame
 * and sizes the window to match its parent. renderAd builds the ad view, fills the remaining-time
 * label, starts the rotate and scale animations and an AdCountDownTimer, then adds the view to the
 * container if the activity is still usable. dismiss cancels the timer and updates the ad strategy
 * before closing, and back presses do nothing until closeEnabled is set.
 */
package app.core;

import android.app.Activity;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvelia.R$anim;
import com.lanvelia.R$id;
import com.lanvelia.R$layout;
import com.lanvelia.R$string;
import com.lanvelia.global.util.ActivityUtil;
import com.lanvelia.global.util.EliudLog;
import com.lanvelia.utils.AdUtils;
import com.renrazo.ad.stragegy.AdInfo;

import java.util.Arrays;
import com.walk.moneycome.bodyhealth.R;
import kotlin.jvm.internal.Intrinsics;

public final class NativeAdFullDialog extends AdDialog {
    public ImageView animImage;
    /**
     * Set once in the constructor and receives the ad view built by renderAd.
     */
    public ViewGroup container;
    public TextView timeText;
    /** Set when the count-down ends; until then back does not close the ad. */
    public boolean closeEnabled;

    public final void setCloseEnabled(boolean closeEnabled) {
        this.closeEnabled = closeEnabled;
    }

    public NativeAdFullDialog(Activity activity) {
        super(activity);
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        View viewInflate = LayoutInflater.from(getContext()).inflate(R$layout.activity_adnativeappfull, (ViewGroup) null, false);
        View viewFindViewById = viewInflate.findViewById(R$id.container_layout);
        Intrinsics.checkExpressionValueIsNotNull((Object) viewFindViewById, "view.findViewById(R.id.container_layout)");
        this.container = (ViewGroup) viewFindViewById;
        setContentView(viewInflate);
        // The window is stretched to match its parent after setContentView, so the dialog fills
        // the screen instead of taking the default dialog size.
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override // app.core.AdDialog
    public void renderAd(String adId, AdInfo adInfo) {
        Intrinsics.checkParameterIsNotNull(adId, "");
        Intrinsics.checkParameterIsNotNull(adInfo, "");
        View viewCreateAdView = createAdView(adId, adInfo, R$layout.ad_idiom_native_answer_new);
        // When no ad view can be built, loadAd is called with true and the method returns, so no
        // timer or animation is started.
        if (viewCreateAdView == null) {
            loadAd(adInfo, true);
            return;
        }
        this.timeText = (TextView) viewCreateAdView.findViewById(R$id.ad_tv_time);
        TextView textView = this.timeText;
        if (textView != null) {
            kotlin.jvm.internal.StringCompanionObject stringCompanion = kotlin.jvm.internal.StringCompanionObject.INSTANCE;
            String string = getContext().getString(R$string.ad_limit_time);
            Intrinsics.checkExpressionValueIsNotNull((Object) string, "context.getString(R.string.ad_limit_time)");
            // A non-zero getPosition takes precedence over the ad's countDownSeconds. For example,
            // a position of 0 with countDownSeconds 5 formats 5 as a float into the label.
            Object[] formatArgs = {Float.valueOf(getPosition() != 0 ? getPosition() : adInfo.countDownSeconds)};
            String formatted = String.format(string, Arrays.copyOf(formatArgs, formatArgs.length));
            Intrinsics.checkExpressionValueIsNotNull((Object) formatted, "java.lang.String.format(format, *args)");
            textView.setText(formatted);
        }
        this.animImage = (ImageView) viewCreateAdView.findViewById(R$id.ad_anim_img);
        ImageView imageView = this.animImage;
        Animation animationLoadAnimation = AnimationUtils.loadAnimation(getContext(), R$anim.anim_rotat);
        if (imageView != null) {
            imageView.startAnimation(animationLoadAnimation);
        }
        ((ImageView) viewCreateAdView.findViewById(R$id.native_ad_call_to_action)).startAnimation(AnimationUtils.loadAnimation(getContext(), R$anim.anim_scale));
        // The same choice sets the timer. A value of 5 passes 5 and 5000 to AdCountDownTimer with
        // a 100 ms interval, along with the label, which may be null.
        int position = getPosition() != 0 ? getPosition() : adInfo.countDownSeconds;
        setCountDownTimer(new AdCountDownTimer(this, textView, position, position * 1000, 100L));
        CountDownTimer countDownTimer = getCountDownTimer();
        if (countDownTimer != null) {
            countDownTimer.start();
        }
        // If the activity is no longer usable, the dialog is dismissed instead of attaching the
        // view, which also cancels the timer that was just started.
        if (ActivityUtil.isAvailable(getActivity())) {
            AdUtils.INSTANCE.zoomCloseView(viewCreateAdView, adInfo);
            this.container.addView(viewCreateAdView);
        } else {
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        EliudLog.d(getTag(), "dismiss");
        // The timer is cancelled before super.dismiss so it does not keep ticking against a closed
        // dialog.
        CountDownTimer countDownTimer = getCountDownTimer();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        AdInfo adInfo = getAdInfo();
        if (adInfo != null) {
            // The strategy is updated only when an AdInfo was set before dismissal.
            StrategyHelper.INSTANCE_HOLDER.getInstance().updateStrategy(adInfo);
        }
        super.dismiss();
    }

    @Override
    public void onBackPressed() {
        if (closeEnabled) {
            super.onBackPressed();
        }
    }
}
