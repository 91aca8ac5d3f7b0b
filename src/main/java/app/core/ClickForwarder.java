/*
 * Forwards a click to the result dialog's confirm listener, read at click time; with no listener
 * the click does nothing.
 */
package app.core;

import android.view.View;

public final class ClickForwarder implements View.OnClickListener{
	public final ChallengeResultDialog host;

	public ClickForwarder(ChallengeResultDialog host){
		this.host = host;
	}

	@Override
	public final void onClick(View clickedView){
		View.OnClickListener l = ChallengeResultDialog.getConfirmListener(host);
		if(l!=null)
			l.onClick(clickedView);
	}
}
