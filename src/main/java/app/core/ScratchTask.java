/*
 * Measures, off the main thread, how much of one region of a scratch view's mask has been cleared,
 * then reports the change on the main thread. doInBackground cuts the region out of the mask
 * bitmap and asks the view for its cleared ratio. onPostExecute stores that ratio as the view's
 * progress and notifies the reveal listener.
 */
package app.core;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.module.scratchlibrary.NewScratchView;

public class ScratchTask extends AsyncTask<Integer, Void, Float> {

    public final NewScratchView view;

    public ScratchTask(NewScratchView view) {
        super();
        this.view = view;
    }

    @Override
    public Float doInBackground(Integer... params) {
        try {
            // params must hold x, y, width and height in that order; a region outside the mask
            // bitmap makes createBitmap throw.
            int x = params[0];
            int y = params[1];
            int w = params[2];
            int h = params[3];
            Bitmap mask = this.view.maskBitmap;
            Bitmap b = Bitmap.createBitmap(mask, x, y, w, h);
            return this.view.getClearedRatio(b);
        } finally {
            // The pending counter drops in finally, so it goes down even when cutting the region
            // or measuring it fails.
            this.view.pendingCount--;
        }
    }

    @Override
    public void onPostExecute(Float result) {
        if (!this.view.isRevealed()) {
            float previous = this.view.progress;
            this.view.progress = result.floatValue();
            // A progress callback fires only when the ratio changed, and the end callback fires
            // once the view counts as revealed; after that, later results are ignored.
            if (previous != result.floatValue()) {
                this.view.revealListener.onScratchProgress(this.view, result.floatValue());
            }
            if (this.view.isRevealed()) {
                this.view.revealListener.onScratchEnd(this.view);
            }
        }
    }
}
