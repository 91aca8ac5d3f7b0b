/*
 * A RecyclerView item decoration that gives the first item a bottom offset of minus spacing and
 * sets every other item's offsets to zero.
 */
package app.core;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public int spacing;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The layout position is taken from the view's LayoutParams, so it reflects where the view
        // is currently laid out.
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();

        if (isFirstItem(position)) {
            // A negative bottom offset pulls the next item up; for example, spacing 20 makes item
            // 1 overlap item 0 by 20 pixels.
            outRect.set(0, 0, 0, -spacing);
        } else {
            // Zero is set explicitly, so offsets left in the reused Rect are cleared.
            outRect.set(0, 0, 0, 0);
        }
    }

    public final boolean isFirstItem(int position) {
        return position == 0;
    }
}
