package app.core;

import com.lanvelia.data.Task;
import com.lanvelia.main.MoneyFragment;

/**
 * End of the task page's video ad: the fragment marks the task as watched and redraws its list.
 */
public final class MoneyFragmentCallback2 implements AdFlowHelper.ActionCallback {
    public final MoneyFragment fragment;

    public MoneyFragmentCallback2(MoneyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdDone(Task task) {
        fragment.handleAfterAdShow(task);
    }
}
