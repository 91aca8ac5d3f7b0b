/*
 * Binds a strategy callback to the task page's fragment and adds no behaviour of its own.
 */
package app.core;

import com.lanvelia.main.TaskFragment;

/**
 * Strategy callback of the task list page; keeps the fragment it was made for.
 */
public final class StrategyCallback implements StrategyHelper.StrategyCallback {
    public final TaskFragment fragment;

    public StrategyCallback(TaskFragment fragment) {
        this.fragment = fragment;
    }
}
