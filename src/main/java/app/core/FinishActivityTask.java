/*
 * Runnable that finishes the activity reached through the given JS interface; the finish happens
 * only when run is called, not at construction.
 */
package app.core;

import com.cmcm.cmgame.activity.FeedBackWebActivity;

public class FinishActivityTask implements Runnable
{
    public final FeedBackWebActivity.GameJsInterface jsInterface;

    public FinishActivityTask(FeedBackWebActivity.GameJsInterface jsInterface)
    {
        this.jsInterface = jsInterface;
    }

    @Override
    public void run()
    {
        jsInterface.activity.finish();
    }
}
