/*
 * RxJava error consumer that logs the throwable under the TaskPresenter tag. It also records a
 * statistic when the error arrives more than 5000 ms after startTime.
 */
package app.core;

import com.lanvelia.global.util.EliudLog;
import com.lanvelia.stat.StatUtil;
import io.reactivex.functions.Consumer;

public final class TaskErrorHandler<T> implements Consumer<Throwable> {
    public final long startTime;

    public TaskErrorHandler(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public final void accept(Throwable it) {
        long currentTime = System.currentTimeMillis();
        // For example, a start 6000 ms ago gives 6000 and triggers the record, while exactly 5000
        // does not.
        long elapsed = currentTime - this.startTime;
        
        // 如果耗时超过5秒，发送统计事件
        if (elapsed > 5000) {
            StatUtil.get().record("");
        }
        
        EliudLog.e("TaskPresenter", it);
    }
}
