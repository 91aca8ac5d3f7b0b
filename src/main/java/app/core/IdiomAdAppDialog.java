/*
 * Bare dialog attached to the given activity, with no content, style or behaviour of its own.
 */
package app.core;

import android.app.Activity;
import android.app.Dialog;

/**
 * The idiom page's app-ad dialog; the page keeps a slot for it.
 */
public final class IdiomAdAppDialog extends Dialog {
    public IdiomAdAppDialog(Activity activity) {
        super(activity);
    }
}
