/*
 * Runnable that, when it runs, passes a tag, a view and an ad request to bindAdView on the owner's
 * delegate. The delegate is read at run time, not when the runnable is built, so a delegate set or
 * cleared in between takes effect. Nothing happens if it is null.
 */
package app.core;

import android.view.View;

public class DelayedItemClick implements Runnable {
    public final UiThreadCallback owner;
    public final String tag;
    public final View view;
    public final AdRequestInfo item;

    public DelayedItemClick(UiThreadCallback owner, String tag,
                            View view, AdRequestInfo item) {
        this.owner = owner;
        this.tag = tag;
        this.view = view;
        this.item = item;
    }

    @Override
    public void run() {
        AdActionListener listener = this.owner.delegate;
        if (listener != null) {
            listener.bindAdView(this.tag, this.view, this.item);
        }
    }
}
