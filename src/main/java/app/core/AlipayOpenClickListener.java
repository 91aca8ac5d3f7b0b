/*
 * Listens for dialog button clicks and responds to each one by opening a fixed web address with an
 * ACTION_VIEW intent, started from the activity held by the given AdWebViewClient.
 */
package app.core;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class AlipayOpenClickListener implements DialogInterface.OnClickListener {

    public final AdWebViewClient activity;

    public AlipayOpenClickListener(AdWebViewClient activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Uri uri = Uri.parse("https://d.alipay.com");
        activity.activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
