/*
 * Handles the spin-record click on the turntable fragment. It always records spin_recording_click,
 * then shows a NoAwardDialog when the fragment has an available activity.
 */
package app.core;

import android.app.Activity;
import android.view.View;

import com.lanvelia.stat.StatUtil;
import com.lanvelia.turntable.TurntableFragment;

public final class SpinRecordClickListener implements View.OnClickListener {
    public final TurntableFragment fragment;

    public SpinRecordClickListener(TurntableFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        StatUtil.get().record("spin_recording_click");
        final Activity activity = this.fragment.getAvailableActivity();
        // Without an activity, only the statistic is recorded and no dialog appears.
        if (activity != null) {
            final NoAwardDialog noAwardDialog = new NoAwardDialog(activity);
            noAwardDialog.show();
        }
    }
}
