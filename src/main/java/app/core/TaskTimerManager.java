/*
 * Singleton that tracks the open-box cooldown and sends each countdown tick to registered
 * listeners. getRemainingMillis compares the time stored under key_open_box_interval with now.
 * startCountdown replaces any running timer with a SecondCountdownTimer for that span, or notifies
 * zero at once if nothing remains; a zero notification marks the box openable in VoucherHelper.
 * onOpenBoxClick either runs the finish callback and marks the box not openable, or shows a
 * CountdownView fed by ticks. showReward looks up ad info for a task and shows a rewarded ad.
 */
package app.core;

import android.app.Activity;
import android.os.CountDownTimer;

import com.lanvelia.data.ReportReturn;
import com.lanvelia.data.Task;
import com.lanvelia.stat.OperationStatUtil;
import com.lanvelia.stat.StatUtil;
import com.renrazo.ad.stragegy.AdInfo;

import java.util.HashSet;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class TaskTimerManager {

    /**
     * At most one timer is kept; startCountdown cancels the previous one before replacing it.
     */
    public static CountDownTimer countDownTimer;

    /**
     * Static set shared by all callers; add and remove synchronize on the instance, and a listener
     * added twice is held once.
     */
    public static HashSet<TickListener> listeners = new HashSet<>();
    /**
     * Set only by setOpenBoxTask, and only for tasks whose code is openBox.
     */
    public static Task currentTask;
    public static final TaskTimerManager INSTANCE;

    public final void saveOpenTime() {
        // Stores the current time under key_open_box_last_time; getRemainingMillis reads a
        // different key, key_open_box_interval.
        PackageContextInfo.getInstance().putLong("key_open_box_last_time", System.currentTimeMillis());
    }

    public final void startCountdown() {
        CountDownTimer timer = countDownTimer;
        if (timer != null) {
            timer.cancel();
        }

        long remaining = this.getRemainingMillis();
        // A zero remainder notifies listeners immediately instead of starting a timer.
        if (remaining == 0L) {
            this.notifyTick(0L);
        } else {
            // Ticks are requested every 1000 ms over the remaining span.
            countDownTimer = new SecondCountdownTimer(remaining, remaining, 1000L);
            timer = countDownTimer;
            if (timer != null) {
                timer.start();
            }

        }
    }

    public final void setOpenBoxTask(Task task) {
        Intrinsics.checkParameterIsNotNull(task, "task");
        String code = task.getCode();
        // Other task codes are ignored, leaving any earlier openBox task in place.
        boolean isOpenBox = Intrinsics.areEqual(code, "openBox");
        if (isOpenBox) {
            currentTask = task;
        }

    }

    public final synchronized void removeListener(TaskTimerManager.TickListener listener) {
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        listeners.remove(listener);
    }

    public final synchronized void addListener(TaskTimerManager.TickListener listener) {
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        listeners.add(listener);
    }

    public final void notifyTick(long elapsedMillis) {
        // Only an exact zero marks the box openable; nonzero values just reach the listeners.
        if (elapsedMillis == 0L) {
            VoucherHelper.INSTANCE.setBoxOpenable(true);
        }

        Iterator<TickListener> iterator = listeners.iterator();

        while(iterator.hasNext()) {
            TaskTimerManager.TickListener listener = iterator.next();
            listener.onTick(elapsedMillis);
        }

    }

    public final long getRemainingMillis() {
        long now = System.currentTimeMillis();
        // With no stored value the default is now, which gives zero. Example: a stored now+90000
        // ms yields 90000, and a stored time in the past is clamped to 0.
        long openTime = PackageContextInfo.getInstance().getLong("key_open_box_interval", now);
        openTime = openTime - now < 0L ? 0L : openTime - now;
        return openTime;
    }

    /**
     * Static bridge to notifyTick for callers outside the instance methods.
     */
    public static final void accessNotifyTick(TaskTimerManager manager, long elapsedMillis) {
        manager.notifyTick(elapsedMillis);
    }

    /**
     * When mask has the 2 bit set, the callback becomes null and the click proceeds without a
     * finish callback.
     */
    public static void onOpenBoxClickWithDefaults(TaskTimerManager taskTimerManager, Activity activity, FinishCallback finishCallback2, int mask, Object unused) {
        if ((mask & 2) != 0) {
            finishCallback2 = null;
        }
        taskTimerManager.onOpenBoxClick(activity, finishCallback2);
    }

    public final void onOpenBoxClick(Activity activity,  FinishCallback listener) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        // A destroyed or finishing activity turns the click into a no-op, so no UI is shown on it.
        if (!activity.isDestroyed() && !activity.isFinishing()) {
            // The box opens only when the cooldown is fully over; the callback runs before the box
            // is marked not openable.
            if (getRemainingMillis() == 0L) {
                StatUtil.get().record("task_pearl_click");
                if (listener != null) {
                    listener.onFinished();
                }

                VoucherHelper.INSTANCE.setBoxOpenable(false);
            } else {
                OperationStatUtil.get().record("点击打开不可打开的宝箱", "30047");
                CountdownView countdownView = new CountdownView(activity);
                // The remaining time is truncated to whole seconds, e.g. 3725000 ms shows as
                // 01:02:05.
                String timeText = this.formatTime((int)(this.getRemainingMillis() / 1000));
                countdownView.setTimeText(timeText);
                CountdownTickListener listener2 = new CountdownTickListener(countdownView);
                // The tick listener is registered before the view is shown and is handed to the
                // view's dismiss listener.
                this.addListener(listener2);
                countdownView.setOnDismissListener(new ExitDialogDismissListener(listener2));
                countdownView.show();
            }

        }
    }

    public static void showRewardWithDefaults(TaskTimerManager taskTimerManager, Activity activity2, Task task2, ReportReturn result2, DismissListener dismissListener2, int mask, Object unused) {
        // When mask has the 8 bit set, the dismiss listener becomes null; other bits are ignored.
        if ((mask & 8) != 0) {
            dismissListener2 = null;
        }
        taskTimerManager.showReward(activity2, task2, result2, dismissListener2);
    }

    public final void showReward(Activity activity,
                                 Task task,
                                 ReportReturn result,
                                 DismissListener dismissListener) {
        if (!activity.isDestroyed() && !activity.isFinishing()) {
            // When no ad info matches the task, a new empty AdInfo is passed, so showAdForReward
            // is still called.
            AdInfo foundAdInfo = SignInManager.INSTANCE.findAdInfo(activity, task);
            AdInfo adInfo;
            if (foundAdInfo != null) {
                adInfo = foundAdInfo;
            } else {
                adInfo = new AdInfo();
            }

            // SimpleDismissCallback wraps the dismiss listener, which may be null, together with
            // the task and result.
            TaskRewardManager.INSTANCE.showAdForReward(activity, task, adInfo, result, new SimpleDismissCallback(dismissListener, task, result));
        }
    }

    /**
     * Hours appear only when nonzero: 125 gives 02:05 and 3725 gives 01:02:05. Hours do not wrap,
     * so 90000 gives 25:00:00.
     */
    public final String formatTime(int seconds) {
        int secondHave = seconds % 60;
        int minutesHave = seconds / 60 % 60;
        int hours = seconds / 3600;
        String hoursPrefix = hours < 10 ? "0" : "";
        String minutesPrefix = minutesHave < 10 ? "0" : "";
        String secondsPrefix = secondHave < 10 ? "0" : "";
        String formatted = hours > 0 ? hoursPrefix + hours + ':' + minutesPrefix + minutesHave + ':' + secondsPrefix + secondHave : minutesPrefix + minutesHave + ':' + secondsPrefix + secondHave;
        return formatted;
    }

    static {
        // INSTANCE is created in the static initializer, so it is set as soon as the class loads.
        TaskTimerManager instance = new TaskTimerManager();
        INSTANCE = instance;
    }

    public interface FinishCallback {

        void onFinished();
    }

    public interface TickListener {

        void onTick(long remainingMillis);
    }
}
