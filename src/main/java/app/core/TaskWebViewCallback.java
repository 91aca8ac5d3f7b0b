/*
 * Holds a reference to one TaskWebViewActivity as a ListenerMarker and declares nothing else.
 */
package app.core;

import com.lanvelia.main.TaskWebViewActivity;

public final class TaskWebViewCallback implements ListenerMarker {

    public final TaskWebViewActivity activity;

    public TaskWebViewCallback(
            TaskWebViewActivity activity) {
        this.activity = activity;
    }
}
