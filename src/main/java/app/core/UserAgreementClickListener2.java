/*
 * Single shared click listener that opens the user agreement web page through MachineUtil on each
 * click.
 */
package app.core;

import android.view.View;

import com.lanvelia.global.util.MachineUtil;

public final class UserAgreementClickListener2 implements View.OnClickListener {

    public static final UserAgreementClickListener2 INSTANCE = new UserAgreementClickListener2();

    @Override
    public final void onClick(View it) {
        MachineUtil.openWeb("https://www.reward.example/public/userAgreement.html");
    }
}
