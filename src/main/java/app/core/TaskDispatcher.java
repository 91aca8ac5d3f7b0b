/*
 * Refused tasks wait in order in an unsynchronized LinkedList, kept beside queueLock to guard it.
 */
package app.core;

import java.util.LinkedList;
import java.util.Queue;

/** Keeps the work its executor refused until it can run (see QueueRejectHandler). */
public class TaskDispatcher {
    public final Object queueLock = new Object();
    public final Queue<Runnable> pendingTasks = new LinkedList<>();
}
