package app.core;

import android.app.Dialog;

/**
 * Dialog subclass whose protected constructor passes a null context to Dialog.
 */
public final class EmptyDialog extends Dialog {

    protected EmptyDialog() {
        super(null);
    }
}
