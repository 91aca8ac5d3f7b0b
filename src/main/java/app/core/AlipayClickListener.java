/*
 * Dialog button handler that opens the Alipay web address with an ACTION_VIEW intent, started from
 * the context held by the client's layout.
 */
package app.core;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class AlipayClickListener implements DialogInterface.OnClickListener {
  public final AdWebViewClient2 client;

  public AlipayClickListener(AdWebViewClient2 client) {
    this.client = client;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    Uri uri = Uri.parse("https://d.alipay.com");
    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    client.layout.context.startActivity(intent);
  }
}
