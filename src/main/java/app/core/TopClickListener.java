/*
 * On click, calls FullscreenVideoLayout's static a method with the held layout and the string
 * "top".
 */
package app.core;

import android.view.View;

import com.mob68.ad.FullscreenVideoLayout;

public class TopClickListener implements View.OnClickListener {
	public final FullscreenVideoLayout layout;

	public TopClickListener(FullscreenVideoLayout mVideoLayout) {
		layout = mVideoLayout;
	}

	@Override
	public void onClick(View v) {
		FullscreenVideoLayout.a(layout, "top");
	}
}
