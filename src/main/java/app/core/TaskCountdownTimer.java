package app.core;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.lanvelia.R$id;
import com.lanvelia.view.TaskItemView;
import kotlin.jvm.internal.Intrinsics;

public final class TaskCountdownTimer extends CountDownTimer {

    public final TaskItemView taskView;

    public TaskCountdownTimer(TaskItemView taskItemView, long j, long j2) {
        super(j, j2);
        this.taskView = taskItemView;
    }

    @Override
    public void onFinish() {
        taskView.setCoinButtonState(TaskItemView.CoinButtonState.RECEIVABLE);
    }

    @Override
    public void onTick(long j) {
        TextView textView = (TextView) this.taskView.findViewById(
                R$id.button_view);
        Intrinsics.checkExpressionValueIsNotNull(textView, "button_view");
        textView.setText(TimeFormatter.formatSeconds((int) (j / 1000)));
    }
}
