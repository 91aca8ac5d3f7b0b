/*
 * On a loading timeout, records one statistics event chosen by the task's code, for three known
 * codes.
 */
package app.core;

import com.lanvelia.data.Task;
import com.lanvelia.stat.StatUtil;

/* 统计广告超时 */
public final class TimeoutStatListener implements LoadingDialog.TimeoutCallback {

    public final Task task;

    public TimeoutStatListener(Task task) {
        this.task = task;
    }

    @Override
    public final void onTimeout() {
        String code = task.getCode();
        // Switching on a null String throws NullPointerException, so a null code returns early;
        // unknown codes record nothing.
        if (code == null) {
            return;
        }
        switch (code) {
            case "randomCoin":
                StatUtil.get().record("rand_adload_timeout5s");
                break;
            case "openBox":
                StatUtil.get().record("pearl_adload_timeout5s");
                break;
            case "videoads":
                StatUtil.get().record("video_insadload_timeout5s");
                break;
        }
    }

}
