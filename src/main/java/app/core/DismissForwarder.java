/*
 * Relays a reward dialog's dismissal. After Kotlin null checks on both arguments, it calls the
 * holder's optional external DismissListener and then the optional dialog listener's onContinue,
 * reading both fields at dismiss time.
 */
package app.core;

import com.lanvelia.data.ReportReturn;
import com.lanvelia.data.Task;
import kotlin.jvm.internal.Intrinsics;

public final class DismissForwarder implements DismissListener {

    public final RewardDialogHolder holder;

    public DismissForwarder(RewardDialogHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onDismiss(Task task, ReportReturn reported) {
        Intrinsics.checkNotNullParameter(task, "task");
        Intrinsics.checkNotNullParameter(reported, "reported");
        DismissListener externalListener = holder.dismissListener;
        if (externalListener != null) {
            externalListener.onDismiss(task, reported);
        }
        AmountHolder.RewardDialogListener listener = holder.dialogListener;
        if (listener != null) {
            listener.onContinue();
        }
    }

}
