/*
 * Runnable that makes the NinePalaceView visible, then sets its intercept flag to false through a
 * static accessor.
 */
package app.core;

import android.view.View;

import com.module.scratchlibrary.NinePalaceView;

public final class ShowNinePalaceTask implements Runnable {
    public final NinePalaceView view;

    @Override
    public final void run() {
        view.setVisibility(View.VISIBLE);
        NinePalaceView.accessSetOnIntercept(view, false);
    }

    public ShowNinePalaceTask(NinePalaceView view) {
        this.view = view;
    }
}
