/*
 * Timeout callback for the loading dialog that records one statistics key chosen by the task's
 * code. Most known codes map to their own "..._adload_timeout5s" key. "roundTable" and "turnTable"
 * share the wheel key. Unknown or null codes record nothing.
 */
package app.core;

import com.lanvelia.data.Task;
import com.lanvelia.stat.StatUtil;

public final class TaskTimeoutReporter implements LoadingDialog.TimeoutCallback {
    public final Task task;

    public TaskTimeoutReporter(Task task2) {
        this.task = task2;
    }

    @Override
    public final void onTimeout() {
        String code = this.task.getCode();
        // A String switch calls hashCode on its value and would throw on null, hence this check.
        if (code != null) {
            switch (code) {
                case "ScCard":
                    StatUtil.get().record("carddouble_adload_timeout5s");
                    return;
                case "exStep":
                    StatUtil.get().record("syncdouble_adload_timeout5s");
                    return;
                case "openBox":
                    StatUtil.get().record("pearldouble_adload_timeout5s");
                    return;
                case "signin":
                    StatUtil.get().record("signdouble_adload_timeout5s");
                    return;
                case "wxAppJump":
                    StatUtil.get().record("wxdouble_adload_timeout5s");
                    return;
                case "seeThreeTimesAd":
                    StatUtil.get().record("");
                    return;
                case "roundTable":
                    // break instead of return falls through to the shared record after the switch.
                    break;
                case "turnTable":
                    break;
                case "randomCoin":
                    StatUtil.get().record("randdouble_adload_timeout5s");
                    return;
                case "wordChain":
                    StatUtil.get().record("idiomdouble_adload_timeout5s");
                    return;
                case "videoads":
                    StatUtil.get().record("videodouble_adload_timeout5s");
                    return;
                case "activateOffer":
                    StatUtil.get().record("offerdouble_adload_timeout5s");
                    return;
                default:
                    // Unmatched codes return here, so they never reach the wheel key below.
                    return;
            }
            // Reached only by "roundTable" and "turnTable".
            StatUtil.get().record("wheeldouble_adload_timeout5s");
        }
    }
}
