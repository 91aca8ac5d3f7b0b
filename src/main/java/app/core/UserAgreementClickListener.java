/*
 * Stateless click handler, shared through instance, that opens the fixed user-agreement page
 * through MachineUtil.openWeb whichever view was clicked.
 */
package app.core;

import android.view.View;

import com.lanvelia.global.util.MachineUtil;

public final class UserAgreementClickListener implements View.OnClickListener {
    public static final UserAgreementClickListener instance = new UserAgreementClickListener();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MachineUtil.openWeb("https://www.agreement-site.example/public/userAgreement.html");
    }
}
