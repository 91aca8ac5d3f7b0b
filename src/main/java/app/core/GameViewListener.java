/*
 * Handles game view events for one GameFragment: drags are only logged, and the view becoming
 * visible starts the fragment's progress animation.
 */
package app.core;

import android.view.MotionEvent;

import com.lanvelia.cmgame.GameFragment;
import com.lanvelia.global.util.EliudLog;

public final class GameViewListener implements GameViewController.GameViewCallback {

    public final GameFragment fragment;

    public GameViewListener(GameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDrag(MotionEvent event) {
        // Logs the action code and the x,y coordinates; nothing else is done with the event.
        EliudLog.d("GameActivity", "控件拖拽：" + event.getAction() + ":" + event.getX() + "," + event.getY());
    }

    @Override
    public void onViewVisible() {
        EliudLog.d("GameActivity", "onViewVisible--游戏加载完成");
        // The progress animation starts only once the view reports that it is visible.
        GameFragment.access$startProgressAnimation(fragment);
    }

    @Override
    public void onDragEnd(MotionEvent event) {
    }
}
