/*
 * Builds a centred, non-cancelable leave-confirmation dialog from a fixed layout, three quarters
 * of the screen wide. Its title, message, button texts and two button listeners are held in
 * fields. The setters return the dialog for chaining, and static getters read the fields from
 * outside. The dialog passes itself to a DialogShowListener registered for the show event.
 */
package app.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.walk.moneycome.bodyhealth.R;
import com.lanvelia.global.util.MachineUtil;

public final class LeaveDialog extends Dialog {

	public interface ButtonListener {
		/**
		 * Called when a dialog button is clicked.
		 * @param dialog The dialog that received the click.
		 */
		void onButtonClick(LeaveDialog dialog);
	}
	
	/**
	 * Button callbacks, each given this dialog when its button is clicked; either may be left
	 * null.
	 */
	public ButtonListener positiveListener;
	public ButtonListener negativeListener;
	public CharSequence messageText;
	public CharSequence positiveText;
	public CharSequence negativeText;
	public CharSequence titleText;
	
	public LeaveDialog(Activity activity) {
		super(activity, R.style.money_sdk_leave_dialog);

		// Back press and outside taps are both disabled, so the dialog closes only when code
		// dismisses it.
		setCancelable(false);
		setCanceledOnTouchOutside(false);

		// Inflated with a null parent, so the root's layout params are ignored and the size comes
		// from the window attributes set below.
		View content = LayoutInflater.from(activity).inflate(R.layout.money_sdk_dialog_leave, null, false);
		setContentView(content);

		Window window = getWindow();
		if (window != null) {
			window.setGravity(Gravity.CENTER);
		}
		Window window2 = getWindow();
		if (window2 != null) {
			WindowManager.LayoutParams wa = window2.getAttributes();
			if (wa != null) {
				// Example: a 1080 px wide screen gives 1080 * 0.75 = 810 px; the int cast drops
				// any fraction.
				wa.width = (int) (MachineUtil.getScreenWidth()*0.75);
			}
		}
		setOnShowListener(new DialogShowListener(this));
	}
	
	public static final CharSequence getMessageText(LeaveDialog dialog) {
		return dialog.messageText;
	}
	
	public static final CharSequence getTitleText(LeaveDialog dialog) {
		return dialog.titleText;
	}
	
	public static final CharSequence getPositiveText(LeaveDialog dialog) {
		return dialog.positiveText;
	}
	
	public static final CharSequence getNegativeText(LeaveDialog dialog) {
		return dialog.negativeText;
	}
	
	public static final ButtonListener getPositiveListener(LeaveDialog dialog) {
		return dialog.positiveListener;
	}
	
	public static final ButtonListener getNegativeListener(LeaveDialog dialog) {
		return dialog.negativeListener;
	}
	
	
	/**
	 * Stores whatever listener is passed, including null, and returns this so calls can be
	 * chained.
	 */
	public final LeaveDialog setPositiveListener(ButtonListener listener) {
		this.positiveListener = listener;
		return this;
		
	}
	
	public final LeaveDialog setNegativeListener(ButtonListener listener) {
		this.negativeListener = listener;
		return this;
	}
	
	
	/**
	 * Resolves the string at call time; if getResources returns null the message becomes null.
	 */
	public final LeaveDialog setMessageRes(int resId) {
		Context context = this.getContext();
		Resources resources = context.getResources();
		this.messageText = resources != null ? resources.getString(resId) : null;
		return this;
	}
	
	
}
