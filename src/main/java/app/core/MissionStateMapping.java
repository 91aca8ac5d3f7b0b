/*
 * Lookup table from coin-state ordinal to a case number (COUNT_DOWNING 1, RECEIVABLE 2, RECEIVED
 * 3) for switching on those states; any state not listed maps to 0.
 */
package app.core;

import com.lanvelia.view.MissionItemView;

public final class MissionStateMapping {
    public static final int[] $SwitchMap$com$lanvelia$view$MissionItemView$State = new int[MissionItemView.CoinState.values().length];

    static {
        $SwitchMap$com$lanvelia$view$MissionItemView$State[MissionItemView.CoinState.COUNT_DOWNING.ordinal()] = 1;
        $SwitchMap$com$lanvelia$view$MissionItemView$State[MissionItemView.CoinState.RECEIVABLE.ordinal()] = 2;
        $SwitchMap$com$lanvelia$view$MissionItemView$State[MissionItemView.CoinState.RECEIVED.ordinal()] = 3;
    }
}
