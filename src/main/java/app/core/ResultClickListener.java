/*
 * Forwards each click to AdCacheManager.handleClick, passing the host's holder and true.
 */
package app.core;

import android.view.View;

public class ResultClickListener implements View.OnClickListener {
    public final AdDownloadCallback host;

    public ResultClickListener(AdDownloadCallback host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        AdCacheManager.handleClick(host.holder, true);
    }
}
