/*
 * Stateless shared listener that records operation-stat event 30054 each time the invite-code
 * dialog it is attached to is shown.
 */
package app.core;

import android.content.DialogInterface;

import com.lanvelia.stat.OperationStatUtil;

public final class InviteCodeShowListener implements DialogInterface.OnShowListener {
    public static final InviteCodeShowListener INSTANCE = new InviteCodeShowListener();

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        OperationStatUtil.get().record("自动弹出邀请码填写框", "30054");
    }
}
