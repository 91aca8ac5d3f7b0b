/*
 * Opens a BaseOpenHelper for the given context and name, always passing 1 as the third argument.
 */
package app.core;

import android.content.Context;

public class AppDialog extends BaseOpenHelper {
    public AppDialog(Context context, String str) {
        super(context, str, 1);
    }
}
