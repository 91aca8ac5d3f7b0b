/*
 * Adds nothing to LoadingDialog; only the constructor that takes a context is passed through.
 */
package app.core;

import android.content.Context;

/**
 * The loading dialog shown while an ad loads: LoadingDialog under the name the screens use.
 */
public class LoadInterstitialDialog extends LoadingDialog {
    public LoadInterstitialDialog(Context context) {
        super(context);
    }
}
