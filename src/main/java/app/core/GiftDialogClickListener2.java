/*
 * Handles the gift dialog's click by recording a stat event and dismissing the dialog, then tells
 * the dialog's listener, if one is set, that close was clicked.
 */
package app.core;

import android.view.View;

import com.lanvelia.stat.StatUtil;

public final class GiftDialogClickListener2 implements View.OnClickListener{
	public final NewUserGiftDialog dialog;

	public GiftDialogClickListener2(NewUserGiftDialog dialog){
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View clickedView){
		StatUtil.get().record("newuser_giftdialog_getcilck");
		this.dialog.dismiss();
		NewUserGiftDialog.DialogListener listener = this.dialog.getListener();
		if(listener != null)
			listener.onCloseClick();
	}
}
