/*
 * Ends one coin's flight and counts arrivals on the shared listener's value; the layout is reset
 * only after every coin view has arrived.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Hides a scratch coin when it arrives; when the last coin of the flight arrives the layout is
 * hidden, ready for the next flight, and its listener hears onFlyEnd.
 */
public final class CoinPathListener extends AnimatorListenerAdapter {
    public final CoinFlyAnimation animation;

    public CoinPathListener(CoinFlyAnimation animation) {
        this.animation = animation;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        animation.view.setVisibility(View.INVISIBLE);
        // The counter sits on animation.listener, which all coins of one flight share, so it must
        // start at 0 for each flight; with 5 coin views, the fifth arrival brings it to 5 and ends
        // the flight.
        animation.listener.value++;
        if (animation.listener.value >= animation.layout.getCoinViews().size()) {
            // The anim flag is cleared and the layout hidden before onFlyEnd runs.
            animation.layout.setAnim(false);
            animation.layout.setVisibility(View.GONE);
            if (animation.layout.getCoinFlyListener() != null) {
                animation.layout.getCoinFlyListener().onFlyEnd();
            }
        }
    }
}
