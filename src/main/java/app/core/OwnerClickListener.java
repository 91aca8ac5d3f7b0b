/*
 * On click, calls onOppose on the PrivacyPolicyDialog's callback, read through the dialog's static
 * accessor; a click does nothing when no callback is set.
 */
package app.core;

import android.view.View;

public class OwnerClickListener implements View.OnClickListener {
    public OwnerClickListener(PrivacyPolicyDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public void onClick(View view) {
        if (PrivacyPolicyDialog.getCallback(owner) != null) {
            PrivacyPolicyDialog.getCallback(owner).onOppose();
        }
    }

    public final PrivacyPolicyDialog owner;
}
