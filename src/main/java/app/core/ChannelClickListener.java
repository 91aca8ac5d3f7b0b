/*
 * On a tap, logs whether the row at the stored position is liked, then asks the presenter to open
 * the channel for that position and task item.
 */
package app.core;

import android.view.View;

public class ChannelClickListener implements View.OnClickListener {
    public final TaskBuilder item;
    public final int position;
    public final ChannelPresenter presenter;

    public ChannelClickListener(ChannelPresenter channelPresenter, int i, TaskBuilder taskBuilder) {
        this.presenter = channelPresenter;
        this.position = i;
        this.item = taskBuilder;
    }

    @Override
    public void onClick(View view) {
        // Only the log text depends on the liked state; both branches reach the same openChannel
        // call.
        if (ChannelPresenter.isLiked(this.presenter, this.position)) {
            DebugLog.logInfoTagged(ChannelPresenter.getTag(), "like click");
        } else {
            DebugLog.logInfoTagged(ChannelPresenter.getTag(), "hot click");
        }
        ChannelPresenter.openChannel(this.presenter, this.position, this.item);
    }
}
