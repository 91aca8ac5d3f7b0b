/*
 * Abstract source of RemoteViews, with a visibility flag and a text for subclasses to supply.
 */
package app.core;

import android.widget.RemoteViews;

public abstract class RemoteViewsProvider {
    public abstract RemoteViews createRemoteViews();
    public abstract boolean isVisible();
    public abstract String getText();
}
