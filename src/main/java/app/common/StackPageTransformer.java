/*
 * Scales each page down and shifts it down in proportion to its position, capped at two steps.
 */
package app.common;

import android.view.View;

import com.lanvelia.scratch.stack.StackLayout;

/** Lays the cards under the top one a little smaller and lower, so the stack shows its edges. */
public final class StackPageTransformer implements StackLayout.PageTransformer {
    private static final float SCALE_STEP = 0.06f;
    private static final float OFFSET_DP = 12f;

    @Override
    public void transformPage(View page, float position) {
        // Example: position 1 gives scale 0.94 and a 12 dp drop, and position 2 or more gives 0.88
        // and 24 dp; negative positions stay full size.
        float depth = Math.max(0f, Math.min(position, 2f));
        float scale = 1f - SCALE_STEP * depth;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setTranslationY(depth * OFFSET_DP * page.getResources().getDisplayMetrics().density);
    }
}
