/*
 * Holds a MineFragment under the ListenerMarker type and adds no behaviour of its own.
 */
package app.core;

import com.lanvelia.main.MineFragment;

public final class MineFragmentHolder implements ListenerMarker {
    public final MineFragment fragment;

    public MineFragmentHolder(MineFragment mineFragment) {
        fragment = mineFragment;
    }
}
