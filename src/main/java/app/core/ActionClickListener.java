/*
 * On a click, records state 2 with the flag true for the request's ad key and ad info in
 * AppWallManager, then starts the download through the callback's holder with its context, ad info
 * and listener.
 */
package app.core;

import android.view.View;

public class ActionClickListener  implements View.OnClickListener {

    public final AdDownloadCallback holder;

    public ActionClickListener(AdDownloadCallback adDownloadCallback) {
        this.holder = adDownloadCallback;
    }

    @Override
    public void onClick(View view) {
        AppWallManager.getInstance().putAdState(this.holder.request.adKey, this.holder.adInfo, 2, true);
        this.holder.holder.start(this.holder.context, this.holder.adInfo, this.holder.listener, false);
    }
}
