/*
 * Click listener that closes the given CheckInActivity by calling finish() when its view is
 * tapped.
 */
package app.core;

import android.view.View;

import com.obdanix.checkinlibrary.CheckInActivity;

public final class CloseClickListener5 implements View.OnClickListener {
	public final CheckInActivity activity;

	public CloseClickListener5(CheckInActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
