/*
 * When the award dialog is dismissed, calls showGetFragmentRVideo on the TurntableFragment given
 * at construction.
 */
package app.core;

import com.lanvelia.turntable.TurntableFragment;

public final class TurntableDismissListener implements AwardDialog.DialogListener {
	public final TurntableFragment fragment;

	public TurntableDismissListener(TurntableFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDismiss() {
		fragment.showGetFragmentRVideo();
	}
}
