/*
 * Base for tap handlers that keep the last down position twice, as plain and raw coordinates. The
 * static accessors let other classes read or fill those arrays.
 */
package app.core;

/** A view that reads taps through TouchGestureListener and handles each as a Quad of positions. */
public abstract class TouchTarget {
    /**
     * Two slots, x then y, are overwritten in place; the array reference itself is final and never
     * replaced.
     */
    public final float[] downPosition = new float[2];
    public final float[] rawDownPosition = new float[2];

    public static String getTag() {
        return "TouchTarget";
    }

    public static float[] getDownPosition(TouchTarget target) {
        return target.downPosition;
    }

    public static float[] getRawDownPosition(TouchTarget target) {
        return target.rawDownPosition;
    }

    /** Handles a tap: down x/y, up x/y, raw down x/y, raw up x/y. */
    public abstract void handleTap(Quad positions);
}
