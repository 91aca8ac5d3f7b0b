/*
 * Subclassing keeps List<? extends Task> in the generic superclass, where it can be read at
 * runtime.
 */
package app.core;

import com.lanvelia.data.Task;

import java.util.List;

public final class TaskListType extends TypeToken<List<? extends Task>> {
}
