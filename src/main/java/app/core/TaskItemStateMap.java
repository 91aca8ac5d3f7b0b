package app.core;

import com.lanvelia.view.TaskItemView;

/** Maps each task item state to the case number used when switching on it. */
public final class TaskItemStateMap {
    public static final int[] STATE_CASES = new int[TaskItemView.State.values().length];

    static {
        STATE_CASES[TaskItemView.State.COUNT_DOWNING.ordinal()] = 1;
        STATE_CASES[TaskItemView.State.RECEIVABLE.ordinal()] = 2;
        STATE_CASES[TaskItemView.State.RECEIVED.ordinal()] = 3;
    }
}
