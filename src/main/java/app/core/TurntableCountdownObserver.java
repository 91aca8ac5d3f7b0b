/*
 * Observer that runs the turntable countdown. On subscribe, it copies the starting time and the
 * disposable into the fragment. Each emitted item then refreshes the countdown label and lowers
 * the fragment's remaining time by 1000. The emitted value is not used for the time, so the
 * fragment's mLeftTime alone drives the display.
 */
package app.core;

import android.widget.TextView;

import com.lanvelia.R$id;
import com.lanvelia.turntable.TurntableFragment;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;

public final class TurntableCountdownObserver implements Observer {
    public final TurntableFragment fragment;
    public final long leftTime;

    public TurntableCountdownObserver(TurntableFragment turntableFragment, long leftTime) {
        this.fragment = turntableFragment;
        this.leftTime = leftTime;
    }

    @Override
    public void onNext(Object value) {
        updateCountdown(((Number) value).longValue());
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        Intrinsics.checkParameterIsNotNull(disposable, "");
        this.fragment.mLeftTime = this.leftTime;
        this.fragment.mCountDownDisposable = disposable;
    }

    public void updateCountdown(long value) {
        TextView textView = (TextView) this.fragment.getView().findViewById(R$id.tvNextRewardTime);
        if (textView != null) {
            // The label shows the time before this tick's decrement, and a missing text view only
            // skips the display.
            textView.setText(this.fragment.convert(this.fragment.mLeftTime));
        }
        // Once the time is negative, the config is reloaded instead of decremented. Starting at
        // 2000, ticks show 2000, 1000, 0 and -1000, and the fourth tick reloads.
        if (this.fragment.mLeftTime < 0) {
            this.fragment.onLoadTurntableConfig();
        } else {
            TurntableFragment turntableFragment = this.fragment;
            turntableFragment.mLeftTime = turntableFragment.mLeftTime - 1000;
        }
    }

    @Override
    public void onComplete() {
    }

    /**
     * Errors are only null-checked and then dropped. No further ticks arrive after onError, so the
     * label stops changing.
     */
    @Override
    public void onError(Throwable error) {
        Intrinsics.checkParameterIsNotNull(error, "");
    }
}
