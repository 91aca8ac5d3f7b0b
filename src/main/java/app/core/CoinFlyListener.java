/*
 * Reacts to the end of a coin-fly animation on a scratch fragment by showing its dialog and adding
 * one to the scratch counter; the animation start is ignored.
 */
package app.core;

import com.module.scratchlibrary.CoinFlyFrameLayout;
import com.module.scratchlibrary.NewScratchFragment;

public final class CoinFlyListener implements CoinFlyFrameLayout.CoinFlyListener {
    public final NewScratchFragment fragment;

    @Override
    public void onFlyStart() {
    }

    public CoinFlyListener(NewScratchFragment newScratchFragment) {
        this.fragment = newScratchFragment;
    }

    @Override
    public void onFlyEnd() {
        this.fragment.showDialog();
        // The counter lives on the companion, so it is shared by every fragment instance rather
        // than held per fragment.
        NewScratchFragment.Companion companion = NewScratchFragment.Companion;
        companion.setScratchNum(companion.getScratchNum() + 1);
    }
}
