/*
 * Records an ad-load timeout statistic chosen by the code of the AdDialog's task.
 */
package app.core;

import com.lanvelia.data.Task;
import com.lanvelia.stat.StatUtil;

public final class TaskTimeoutStat implements Runnable {
    public final AdDialog taskHost;

    public TaskTimeoutStat(AdDialog taskHost_this) {
        this.taskHost = taskHost_this;
    }

    @Override
    public final void run() {
        String code;
        // A missing task or code returns early, which also keeps the string switch from throwing
        // on null.
        Task task = this.taskHost.getTask();
        if (task != null) {
            code = task.getCode();
            if (code == null) {
                return;
            }
        } else {
            return;
        }
        // roundTable and turnTable share the wheel key. Codes other than the four listed record
        // nothing.
        switch (code) {
            case "roundTable":
            case "turnTable":
                StatUtil.get().record("wheel_adload_timeout5s");
                break;
            case "randomCoin":
                StatUtil.get().record("rand_adload_timeout5s");
                break;
            case "openBox":
                StatUtil.get().record("pearl_adload_timeout5s");
                break;
        }
    }
}
