/*
 * Sets the grid span of each item from its item view type: types 1 and 3 take a span of 3, and
 * every other type takes 1.
 */
package app.core;

import android.support.v7.widget.GridLayoutManager;

import com.cmcm.cmgame.GameInfoClassifyView;

public class GameSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final GameInfoClassifyView view;

    public GameSpanSizeLookup(GameInfoClassifyView gameInfoClassifyView) {
        super();
        this.view = gameInfoClassifyView;
    }

    @Override
    public int getSpanSize(int i) {
        if (GameInfoClassifyView.a(this.view).getItemViewType(i) == 1) {
            return 3;
        }
        if (GameInfoClassifyView.a(this.view).getItemViewType(i) == 3) {
            return 3;
        }
        return 1;
    }
}
