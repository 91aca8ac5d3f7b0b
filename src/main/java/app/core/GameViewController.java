/*
 * Wraps a view with its layout params, drag and touch settings and a callback. showIn and detach
 * move the view into and out of a FrameLayout. Settings can change at any time, because the touch
 * listener reads draggable and listener on each event.
 */
package app.core;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A view the app hands to the mini-games SDK to show over a running game (the play-time panel),
 * with its layout, drag and touch settings and the listener told when it shows or is dragged.
 */
public final class GameViewController {
    /** Told when the view is dragged and when it shows over a loaded game. */
    public interface GameViewCallback {
        void onDrag(MotionEvent event);

        void onViewVisible();

        void onDragEnd(MotionEvent event);
    }

    public final View view;
    public final GameViewDefaults defaults;
    public FrameLayout.LayoutParams layoutParams;
    public boolean draggable;
    public boolean cancelable;
    public boolean autoHide = true;
    public GameViewCallback listener;

    public GameViewController(View view, GameViewDefaults defaults) {
        this.view = view;
        this.defaults = defaults;
        // Not draggable, or no listener: the touch is not consumed and passes on to the views
        // below.
        view.setOnTouchListener((v, event) -> {
            if (!draggable || listener == null) {
                return false;
            }
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                listener.onDrag(event);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                listener.onDragEnd(event);
            }
            // Every other action, DOWN among them, is consumed too; without consuming DOWN the
            // view would get no later MOVE or UP events.
            return true;
        });
    }

    public void setLayoutParams(FrameLayout.LayoutParams params) {
        this.layoutParams = params;
    }

    public void addView(FrameLayout.LayoutParams params) {
        // Only stores the params; the view is added to a container by showIn.
        setLayoutParams(params);
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setDismissOnTouch(boolean dismissOnTouch) {
        // Another name for setCancelable.
        setCancelable(dismissOnTouch);
    }

    public void setAutoHide(boolean autoHide) {
        this.autoHide = autoHide;
    }

    public void setListener(GameViewCallback listener) {
        this.listener = listener;
    }

    /** Puts the view into the game screen's container and tells the listener it shows. */
    public void showIn(FrameLayout container) {
        // The view is taken from its current parent first, since a view with a parent cannot be
        // added to another.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // With no params set, the view spans the full width and wraps its height.
        container.addView(view, layoutParams != null ? layoutParams
                : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (listener != null) {
            // The callback runs after the view is in the container.
            listener.onViewVisible();
        }
    }

    /** Takes the view out of the game screen when the game closes. */
    public void detach() {
        // Does nothing when the view has no parent, so calling it twice is harmless.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
