/*
 * Type token subclass whose generic superclass records List<? extends Task>.
 */
package app.core;

import com.lanvelia.data.Task;

import java.util.List;

public final class TaskListToken extends TypeToken<List<? extends Task>> {
}
