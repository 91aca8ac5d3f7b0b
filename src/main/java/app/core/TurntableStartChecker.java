/*
 * Runnable that recomputes the fragment's canStartTurntable flag from the limit minus the used
 * count: limit 5 with 4 used gives true, and with 5 used gives false.
 */
package app.core;

import com.lanvelia.turntable.TurntableFragment;

public final class TurntableStartChecker implements Runnable {
    public final TurntableFragment fragment;

    @Override
    public final void run() {
        int limit;
        limit = fragment.mOneDayNumLimit;
        fragment.canStartTurntable = limit - fragment.mOneDayNumUsed > 0;
    }

    public TurntableStartChecker(TurntableFragment fragment) {
        this.fragment = fragment;
    }
}
