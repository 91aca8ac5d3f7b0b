/*
 * An empty frame with only the context constructor, so it can be created in code but not inflated
 * from XML layouts.
 */
package com.lanvelia.view;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The task page's red-packet entry view; the page only keeps a slot for it.
 */
public class RedPackageView extends FrameLayout {

    public RedPackageView(Context context) {
        super(context);
    }
}
