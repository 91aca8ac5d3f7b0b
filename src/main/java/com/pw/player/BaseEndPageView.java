/*
 * Abstract base for end-page views. It holds an ad type and an optional EndPageListener. Its two
 * notify methods forward to the listener when one is set and do nothing otherwise.
 */
package com.pw.player;

import android.content.Context;
import android.widget.RelativeLayout;

import app.core.Quad;

public abstract class BaseEndPageView extends RelativeLayout {
    public EndPageListener endPageListener;
    public int adType;

    public BaseEndPageView(Context context) {
        // -1 is the ad type used when none is given.
        this(context, -1);
    }

    public BaseEndPageView(Context context, int adType) {
        super(context);
        this.adType = adType;
    }

    public void notifyEndPage() {
        EndPageListener listener = endPageListener;
        if (listener != null) {
            listener.onEndPage();
        }
    }

    public void notifyEndPageWithUrl(String url) {
        EndPageListener listener = endPageListener;
        if (listener != null) {
            // Passes the URL as the data argument, along with a new Quad and the flag set to true.
            listener.onPageEvent(url, Quad.create(), true);
        }
    }

    public interface EndPageListener {
        void onPageEvent(String data, Quad quad, boolean flag);

        void onEndPage();
    }

    /**
     * Replaces any previous listener; setting null silences both notify methods.
     */
    public void setEndpageListener(EndPageListener endPageListener) {
        this.endPageListener = endPageListener;
    }
}
