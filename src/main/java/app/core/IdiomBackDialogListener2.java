/*
 * Leave-button handler for the idiom screen's back dialog: each click records the
 * "idiom_backdialog_leaveclick" stat event and then finishes the given fragment.
 */
package app.core;

import com.lanvelia.main.MoneyIdiomFragment;
import com.lanvelia.stat.StatUtil;

public final class IdiomBackDialogListener2 implements LeaveDialog.ButtonListener {
    public final MoneyIdiomFragment fragment;

    public IdiomBackDialogListener2( MoneyIdiomFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onButtonClick( LeaveDialog dialog) {
        StatUtil.get().record("idiom_backdialog_leaveclick");
        this.fragment.finish();
    }
}
