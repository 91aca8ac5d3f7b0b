/*
 * Stateless click handler, shared through INSTANCE, that opens a fixed privacy agreement web page
 * through MachineUtil.openWeb.
 */
package app.core;

import android.view.View;

import com.lanvelia.global.util.MachineUtil;

public final class PrivacyPolicyClickListener implements View.OnClickListener {
    public static final PrivacyPolicyClickListener INSTANCE = new PrivacyPolicyClickListener();

    @Override
    public final void onClick(View it) {
        MachineUtil.openWeb("https://www.app-site.example/public/privacyAgreement.html");
    }
}
