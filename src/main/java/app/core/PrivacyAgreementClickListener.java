/*
 * Stateless click handler, exposed as a shared INSTANCE, that opens the privacy agreement web page
 * through MachineUtil.
 */
package app.core;

import android.view.View;

import com.lanvelia.global.util.MachineUtil;

public final class PrivacyAgreementClickListener implements View.OnClickListener {
    public static final PrivacyAgreementClickListener INSTANCE = new PrivacyAgreementClickListener();

    @Override
    public final void onClick(View view) {
        MachineUtil.openWeb("https://www.app.example/public/privacyAgreement.html");
    }
}
