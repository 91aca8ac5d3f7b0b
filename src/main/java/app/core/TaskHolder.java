/*
 * Holds a TaskRewardDialog reference as a ListenerMarker, with no behaviour of its own.
 */
package app.core;

public final class TaskHolder implements ListenerMarker{

    public final TaskRewardDialog dialog;

    public TaskHolder(final TaskRewardDialog dialog) {
        this.dialog = dialog;
    }
}
