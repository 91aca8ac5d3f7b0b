package app.core;

import com.lanvelia.view.TaskItemView;

/** Maps each task item state to the case number used when switching on it. */
public final class TaskItemStateMap {
    public static final int[] STATE_CASES = new int[TaskItemView.CoinButtonState.values().length];

    static {
        STATE_CASES[TaskItemView.CoinButtonState.COUNT_DOWNING.ordinal()] = 1;
        STATE_CASES[TaskItemView.CoinButtonState.RECEIVABLE.ordinal()] = 2;
        STATE_CASES[TaskItemView.CoinButtonState.RECEIVED.ordinal()] = 3;
    }
}
