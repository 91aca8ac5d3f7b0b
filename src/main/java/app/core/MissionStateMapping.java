package app.core;

import com.lanvelia.view.MissionItemView;

public final class MissionStateMapping {
    public static final int[] $SwitchMap$com$lanvelia$view$MissionItemView$State = new int[MissionItemView.State.values().length];

    static {
        $SwitchMap$com$lanvelia$view$MissionItemView$State[MissionItemView.State.COUNT_DOWNING.ordinal()] = 1;
        $SwitchMap$com$lanvelia$view$MissionItemView$State[MissionItemView.State.RECEIVABLE.ordinal()] = 2;
        $SwitchMap$com$lanvelia$view$MissionItemView$State[MissionItemView.State.RECEIVED.ordinal()] = 3;
    }
}
