/*
 * Maps WebActivity action codes to AdListener calls: 1 becomes notifyStatus(1) and 2 becomes
 * notifyClosed(). Other codes, or a null listener, do nothing.
 */
package app.core;

import com.pw.view.WebActivity;

public final class WebActivityCallback implements WebActivity.ActionListener {
    public final AdListener target;

    public WebActivityCallback(AdListener adListener) {
        this.target = adListener;
    }

    @Override
    public void onAction(int i) {
        AdListener adListener = this.target;
        if (adListener != null) {
            if (i == 1) {
                adListener.notifyStatus(1);
            } else if (i == 2) {
                adListener.notifyClosed();
            }
        }
    }
}
