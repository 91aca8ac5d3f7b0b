/*
 * A WebView that tells an OnScrollMoveListener each time a touch moves, then handles the touch as
 * usual.
 */
package com.lanvelia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import com.lanvelia.out.OnScrollMoveListener;

public final class NewsWebView extends WebView {
    public OnScrollMoveListener scrollListener;

    public final void setOnScrollMoveListener(OnScrollMoveListener listener) {
        scrollListener = listener;
    }

    public NewsWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Action value 2 is MotionEvent.ACTION_MOVE, so the listener fires once for every move
        // event during a drag.
        if (event.getAction() == 2 && this.scrollListener != null) {
            OnScrollMoveListener listener = this.scrollListener;
            listener.onMove();
        }

        // The event is always passed on to WebView afterwards, so the listener does not change how
        // the page scrolls.
        return super.onTouchEvent(event);
    }
}
