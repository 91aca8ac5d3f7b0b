/*
 * Requests a layout of the classify view and, when GameInfoClassifyView.c returns false, calls
 * GameInfoClassifyView.a with true and then triggers the game-list callback's onRefresh.
 */
package app.core;

import android.util.Log;

import com.cmcm.cmgame.GameInfoClassifyView;

/**
 * Refreshes the category game list.
 */
public class ClassifyRefreshTask implements Runnable {
    public final GameInfoClassifyView view;

    public ClassifyRefreshTask(GameInfoClassifyView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.requestLayout();
        if (!GameInfoClassifyView.c(view)) {
            GameInfoClassifyView.a(view, true);
            GameListCallback callback = AppConfig.getGameListCallback();
            // Logged before the null check, so a missing callback still leaves a trace.
            Log.i("gamesdk_classify", "refreshGameList requestLayout callback is empty: " + (callback == null));
            if (callback != null) {
                callback.onRefresh();
            }
        }
    }
}
