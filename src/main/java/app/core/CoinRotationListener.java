/*
 * Chains two animations of GameFragment: when the coin's rotation ends, it starts the amount
 * animation through the fragment's static accessor.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.lanvelia.cmgame.GameFragment;

/**
 * After the coin's turn, shows the award rising above it.
 */
public final class CoinRotationListener extends AnimatorListenerAdapter {
    public final GameFragment fragment;

    public CoinRotationListener(GameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        GameFragment.access$startAmountAnimation(fragment);
    }
}
