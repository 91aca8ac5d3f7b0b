/*
 * Click handler for a continue button: it logs the tap under the TaskRewardDialog tag and
 * dismisses the dialog.
 */
package app.core;

import android.view.View;

import com.lanvelia.global.util.EliudLog;

public final class ContinueClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        EliudLog.d("TaskRewardDialog", "continue_btn");
        this.dialog.dismiss();
    }

    public ContinueClickListener(TaskRewardDialog dialog) {
        this.dialog = dialog;

    }

	public final TaskRewardDialog dialog;
	
}
