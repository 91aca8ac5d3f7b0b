/*
 * Moves a page left by its width, rotates it and fades it in proportion to how far below zero its
 * position is.
 */
package app.common;

import android.view.View;

import com.lanvelia.scratch.stack.StackLayout;

/** Moves a card that leaves the stack (position 0 to -1) off to the left, turning and fading it. */
public final class SwipePageTransformer implements StackLayout.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        // Example: position -0.5 gives a shift of half the width, -10 degrees and alpha 0.5;
        // position 0 or more resets the shift and the rotation.
        float out = Math.max(0f, Math.min(-position, 1f));
        page.setTranslationX(-out * page.getWidth());
        page.setRotation(-20f * out);
        if (position < 0) {
            // Alpha is left unchanged for positions of 0 or more.
            page.setAlpha(1f - out);
        }
    }
}
