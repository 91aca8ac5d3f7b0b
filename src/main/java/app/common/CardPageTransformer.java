/*
 * Shows a stack page only while its position is below three.
 */
package app.common;

import android.view.View;

import com.lanvelia.scratch.stack.StackLayout;

/** Shows the top three cards of the stack and hides the ones under them. */
public final class CardPageTransformer implements StackLayout.PageTransformer {
    private static final int VISIBLE_CARDS = 3;

    @Override
    public void transformPage(View page, float position) {
        // Example: positions 0, 1 and 2.5 stay visible, 3 becomes invisible, and negative
        // positions stay visible.
        page.setVisibility(position < VISIBLE_CARDS ? View.VISIBLE : View.INVISIBLE);
    }
}
