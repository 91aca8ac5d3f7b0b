/*
 * Drives the splash skip label with a CountDownTimer. Each tick shows whole seconds left until
 * under three seconds remain, then blanks the label. When the timer finishes, skip is enabled on
 * the activity.
 */
package app.core;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.lanvelia.R$id;
import com.lanvelia.splash.MoneySplashActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * 类描述：倒计时器
 */
public final class SplashCountDownTimer extends CountDownTimer {


    public final MoneySplashActivity activity;
    public final long totalMillis;

    public SplashCountDownTimer(final MoneySplashActivity activity, final long totalMillis, final long maxMillis, final long step) {
        // Timer length is maxMillis with a tick every step milliseconds; totalMillis does not
        // affect it.
        super(maxMillis, step);

        this.activity = activity;
        this.totalMillis = totalMillis;
    }

    @Override
    public void onFinish() {
        this.activity.setSkipEnabled(true);
    }

    @Override
    public void onTick(final long untilFinished) {
        // 剩余不足3秒时清空“跳过”上的秒数
        if (untilFinished < 3000) {
            TextView skipView = this.activity.findViewById(R$id.splash_ad_skip_view);
            // The not-null check throws if the layout has no splash_ad_skip_view.
            Intrinsics.checkExpressionValueIsNotNull(skipView, "splash_ad_skip_view");
            skipView.setText("");
        } else {
            TextView skipView2 = this.activity.findViewById(R$id.splash_ad_skip_view);
            Intrinsics.checkExpressionValueIsNotNull(skipView2, "splash_ad_skip_view");
            // Integer division floors, so 4999 ms shows 4 and 3000 ms shows 3.
            skipView2.setText(String.valueOf(untilFinished / 1000L));
        }
    }

}
