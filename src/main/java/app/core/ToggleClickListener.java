/*
 * On click, sets the AdCacheManager flag for the callback's holder to true; this listener never
 * clears it, so repeated clicks keep it true.
 */
package app.core;

import android.view.View;

public class ToggleClickListener implements View.OnClickListener {
    public ToggleClickListener(AdDownloadCallback downloadCallback) {
        this.owner = downloadCallback;
    }

    @Override
    public void onClick(View view) {
        AdCacheManager.setFlag(owner.holder, true);
    }

    public final AdDownloadCallback owner;
}
