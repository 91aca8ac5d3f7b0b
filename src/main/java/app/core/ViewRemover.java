/*
 * Removes the dialog's coin animation view from the given container when run, ignoring any
 * Throwable the removal raises.
 */
package app.core;

import android.view.ViewGroup;

/**
 * 删除金币动画层的 Runnable。
 */
public final class ViewRemover implements Runnable {

    public final TaskRewardDialog owner;

    public final ViewGroup container;

    public ViewRemover(TaskRewardDialog owner, ViewGroup container) {
        this.owner = owner;
        this.container = container;
    }

    @Override
    public final void run() {
        try {
            container.removeView(TaskRewardDialog.getCoinAnimView(owner));
        } catch (Throwable t) {
        }
    }
}
