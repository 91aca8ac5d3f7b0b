/*
 * Adds spacing around the items of a RecyclerView that uses a GridLayoutManager and paints divider
 * strips inside that spacing. getItemOffsets reserves room for each item from its position and the
 * span count. onDraw calls drawDividers, which paints strips below and to the right of each
 * attached child, with extra strips above first-row children and left of first-column children.
 * All strips use the one Paint built in the constructor, and small modulo and comparison helpers
 * map positions to rows and columns.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    /**
     * Twice spacing, set once in the constructor; it becomes the outer left or right offset of
     * edge columns.
     */
    public int doubleSpacing;
    public Paint dividerPaint;
    public int spacing;

    public final void drawDividers(Canvas canvas, RecyclerView parent) {
        int top;
        int bottom;
        // The loop index i, which counts the children currently attached, serves as the grid
        // position for the first-row and first-column tests.
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Bottom strip: from spacing left of the child's left margin to spacing past its right
            // edge, spacing tall, starting at its bottom margin. With spacing 10, left 100, right
            // 200, bottom 300 and zero margins, the strip is (90, 300, 210, 310).
            int left2 = (child.getLeft() - params.leftMargin) - this.spacing;
            int right2 = child.getRight() + this.spacing;
            int top2 = child.getBottom() + params.bottomMargin;
            int bottom2 = top2 + this.spacing;
            if (this.dividerPaint != null) {
                canvas.drawRect((float) left2, (float) top2, (float) right2, (float) bottom2, this.dividerPaint);
                // First-row children also get a strip along their top edge; for the first child in
                // the row it starts spacing higher.
                if (isInFirstRow(i, getSpanCount2(parent))) {
                    if (isFirstInRow(i, getSpanCount2(parent))) {
                        top = child.getTop() + params.bottomMargin - this.spacing;
                    } else {
                        top = child.getTop() + params.bottomMargin;
                    }
                    bottom = top + this.spacing;
                    canvas.drawRect((float) left2, (float) top, (float) right2, (float) bottom, this.dividerPaint);
                }
            }
            // Right strip: spacing wide from the child's right margin, running from spacing above
            // the child to spacing below its bottom margin, so it meets the horizontal strips.
            int childTop = child.getTop() - params.topMargin;
            int top3 = childTop - this.spacing;
            int right3 = child.getRight() + params.rightMargin;
            int right4 = right3 + this.spacing;
            int bottom3 = child.getBottom() + params.bottomMargin;
            int bottom4 = bottom3 + this.spacing;
            if (this.dividerPaint != null) {
                canvas.drawRect((float) right3, (float) top3, (float) right4, (float) bottom4, this.dividerPaint);
                // First-column children get a matching strip along their left edge.
                if (isFirstInRow(i, getSpanCount2(parent))) {
                    int left;
                    if (isInFirstRow(i, getSpanCount2(parent))) {
                        left = child.getLeft() + params.rightMargin - this.spacing;
                    } else {
                        left = child.getLeft() + params.rightMargin;
                    }
                    canvas.drawRect((float) left, (float) top3, (float) (left + this.spacing), (float) bottom4, this.dividerPaint);
                }
            }
        }
    }

    public GridSpacingDecoration(int spacing2, int color) {
        this.spacing = spacing2;
        this.doubleSpacing = spacing2 * 2;
        // Flag value 1 is Paint.ANTI_ALIAS_FLAG.
        this.dividerPaint = new Paint(1);
        this.dividerPaint.setColor(color);
    }

    /**
     * With span count 3, positions 0, 3 and 6 are first in their row. A span count of 0 throws
     * ArithmeticException.
     */
    public final boolean isFirstInRow(int position, int column) {
        return position % column == 0;
    }

    /**
     * With span count 3, positions 2, 5 and 8 are last in their row.
     */
    public final boolean isLastInRow(int position, int column) {
        return (position + 1) % column == 0;
    }

    public final boolean isInFirstRow(int position, int column) {
        return position < column;
    }

    /**
     * Compares against listSize minus column: with 10 items and span count 3 it is true only for
     * positions 8 and 9.
     */
    public final boolean isInLastRow(int position, int column, int listSize) {
        return position > listSize - column;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int left;
        int right;
        int top;
        int bottom;
        super.getItemOffsets(outRect, view, parent, state);
        // The layout position, not the adapter position, decides the row and column.
        int itemPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        int spanCount = getSpanCount2(parent);
        // Outer columns get doubleSpacing on the outside and nothing inside, and inner columns get
        // spacing on both sides. With spacing 8 and three columns, the offsets are 16/0, 8/8 and
        // 0/16. With one column, every position is first in its row and gets 16/0.
        if (isFirstInRow(itemPosition, spanCount)) {
            left = this.doubleSpacing;
            right = 0;
        } else if (isLastInRow(itemPosition, spanCount)) {
            right = this.doubleSpacing;
            left = 0;
        } else {
            left = this.spacing;
            right = left;
        }
        if (isInFirstRow(itemPosition, spanCount)) {
            top = this.spacing;
        } else if (isInLastRow(itemPosition, spanCount, parent.getAdapter().getItemCount())) {
            top = this.spacing;
        } else {
            top = this.spacing;
        }
        bottom = this.spacing;
        // The top inset is 0, so the gap between rows comes only from each item's bottom offset.
        outRect.set(left, 0, right, bottom);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        // ItemDecoration.onDraw paints before the children, so the strips sit underneath them.
        drawDividers(canvas, parent);
    }

    /**
     * Casting to GridLayoutManager means any other layout manager throws ClassCastException; a
     * null view gives span count 0.
     */
    public final int getSpanCount2(RecyclerView recyclerView) {
        if (recyclerView != null) {
            return ((GridLayoutManager) recyclerView.getLayoutManager()).getSpanCount();
        }
        return 0;
    }
}
