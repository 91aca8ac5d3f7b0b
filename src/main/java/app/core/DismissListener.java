/*
 * Callback given the dismissed task and its report result.
 */
package app.core;

import com.lanvelia.data.ReportReturn;
import com.lanvelia.data.Task;

public interface DismissListener {
    void onDismiss(Task task, ReportReturn result);
}
