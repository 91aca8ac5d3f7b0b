/*
 * Chainable dialog builder. Each setter returns the builder so calls can be chained, and build()
 * produces a ReadyStateCallback.
 */
package app.core;

import android.content.DialogInterface;

public interface DialogBuilder {
    DialogBuilder setTitle(int titleResId);

    DialogBuilder setPositiveButton(int btnTextId, DialogInterface.OnClickListener onClickListener);


    DialogBuilder setOnCancelListener(DialogInterface.OnCancelListener onCancelListener);

    DialogBuilder setMessage(String message);

    DialogBuilder setNegativeButton(int btnTextId, DialogInterface.OnClickListener onClickListener);

    ReadyStateCallback build();
}
