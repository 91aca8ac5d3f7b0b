/*
 * When the dialog shown by a ShowDialogRunnable is dismissed, records the "idiom_insad_close"
 * stat, then tells AdManager4 that the ad at that runnable's placeId was dismissed.
 */
package app.core;

import android.content.DialogInterface;

import com.lanvelia.stat.StatUtil;

public final class IdiomDismissListener2 implements DialogInterface.OnDismissListener {
    public IdiomDismissListener2(ShowDialogRunnable runnable) {
        this.dialog = runnable;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        StatUtil.get().record("idiom_insad_close");
        AdManager4.getInstance().onAdDismissed(dialog.placeId);
    }

    public final ShowDialogRunnable dialog;
}
