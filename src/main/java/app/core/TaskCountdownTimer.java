/*
 * Counts down on a task item view. On each tick it rewrites the button text with the remaining
 * whole seconds, and when time runs out it switches the coin button to the receivable state.
 */
package app.core;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.lanvelia.R$id;
import com.lanvelia.view.TaskItemView;
import kotlin.jvm.internal.Intrinsics;

public final class TaskCountdownTimer extends CountDownTimer {

    public final TaskItemView taskView;

    public TaskCountdownTimer(TaskItemView taskItemView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.taskView = taskItemView;
    }

    @Override
    public void onFinish() {
        taskView.setCoinButtonState(TaskItemView.CoinButtonState.RECEIVABLE);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        TextView textView = (TextView) this.taskView.findViewById(
                R$id.button_view);
        Intrinsics.checkExpressionValueIsNotNull(textView, "button_view");
        // Integer division drops the remainder, so 4999 ms left is shown as 4 seconds.
        textView.setText(TimeFormatter.formatSeconds((int) (millisUntilFinished / 1000)));
    }
}
