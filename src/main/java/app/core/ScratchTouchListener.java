/*
 * Touch listener that animates a NewScratchFragment's button and shows the unlock ad when the
 * finger is released.
 */
package app.core;

import android.view.MotionEvent;
import android.view.View;

import com.module.scratchlibrary.NewScratchFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ScratchTouchListener implements View.OnTouchListener {

    public final NewScratchFragment fragment;

    @Override
    public final boolean onTouch(View it, MotionEvent event) {
        Intrinsics.checkExpressionValueIsNotNull(event, "event");
        // Action codes: 0 (down) stops the scale animation, 1 (up) restarts it and shows the
        // unlock ad, and 3 (cancel) only restarts it; 2 (move) and any other code are ignored.
        switch(event.getAction()) {
            case 0:
                this.fragment.stopBtnScaleAnim();
                break;
            case 1:
                this.fragment.startBtnScaleAnim();
                this.fragment.showUnlockAd();
                break;
            case 2:
            default:
                break;
            case 3:
                this.fragment.startBtnScaleAnim();
        }

        // Returning true consumes every event, so the view's own touch and click handling does not
        // run.
        return true;
    }

    public ScratchTouchListener(NewScratchFragment fragment) {
        this.fragment = fragment;
    }
}
