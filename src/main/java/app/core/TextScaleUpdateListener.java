/*
 * Applies each animated value from a ValueAnimator as the text view's X and Y scale, so the view
 * scales evenly.
 */
package app.core;

import android.animation.ValueAnimator;
import android.widget.TextView;

public class TextScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener{
    public final TextScaleOwner owner;
    public final TextView view;

    public TextScaleUpdateListener(
            TextScaleOwner owner,
            TextView view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values, since any other type fails this cast with
        // ClassCastException.
        Float valF = (Float) animation.getAnimatedValue();
        view.setScaleX(valF);
        view.setScaleY(valF);
    }
}
