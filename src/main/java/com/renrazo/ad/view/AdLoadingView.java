/*
 * Defines an image view with constructors for code, XML inflation and a default style, plus a
 * Handler on the main looper.
 */
package com.renrazo.ad.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class AdLoadingView extends AppCompatImageView {

    /**
     * Tied to the main looper, so anything posted to it runs on the UI thread whichever thread
     * posts it.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public AdLoadingView(Context context) {
        super(context);
    }

    public AdLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
