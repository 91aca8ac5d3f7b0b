/*
 * Gesture listener that records where a touch went down and, on a single tap, hands the down and
 * up positions to its TouchTarget owner. onDown stores view-relative and raw screen coordinates in
 * two arrays that the owner exposes, and onSingleTapUp reads them back, logs, and passes the
 * result to handleTap. Every boolean callback returns false, and show-press, long-press, scroll
 * and fling do nothing.
 */
package app.core;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class TouchGestureListener implements GestureDetector.OnGestureListener {
    public final TouchTarget owner;

    public TouchGestureListener(TouchTarget owner) {
        this.owner = owner;
    }

    @Override
    public boolean onDown(MotionEvent event) {
        TouchTarget.getDownPosition(owner)[0] = event.getX();
        TouchTarget.getDownPosition(owner)[1] = event.getY();
        TouchTarget.getRawDownPosition(owner)[0] = event.getRawX();
        TouchTarget.getRawDownPosition(owner)[1] = event.getRawY();
        return false;
    }

    @Override
    public void onShowPress(MotionEvent event) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        float upX = event.getX();
        float upY = event.getY();
        float upRawX = event.getRawX();
        float upRawY = event.getRawY();
        DebugLog.logDebugTagged(TouchTarget.getTag(), "" + TouchTarget.getDownPosition(this.owner)[0] + " " + TouchTarget.getDownPosition(this.owner)[1] + " " + upX + XorStringUtil.xorDecode("") + upY);
        // The Quad receives down x and y, up x and y, then raw down x and y and raw up x and y, in
        // that order. handleTap relies on onDown of the same gesture having filled both arrays.
        this.owner.handleTap(Quad.of(TouchTarget.getDownPosition(owner)[0], TouchTarget.getDownPosition(owner)[1], upX, upY,
                TouchTarget.getRawDownPosition(owner)[0], TouchTarget.getRawDownPosition(owner)[1], upRawX, upRawY));
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent event, MotionEvent event1, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent event) {

    }

    @Override
    public boolean onFling(MotionEvent eventDown, MotionEvent eventMove, float velocityX, float velocityY) {
        return false;
    }
}
