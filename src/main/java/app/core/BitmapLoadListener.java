/*
 * Image-load callback that stores a loaded bitmap on one turntable cell and invalidates the view,
 * so the next draw picks the bitmap up.
 */
package app.core;

import android.graphics.Bitmap;

import com.lanvelia.data.Turntable2DetailRoundTableRespCell;
import com.lanvelia.global.glide.ImageLoader;
import com.lanvelia.view.TurntableView2;

public class BitmapLoadListener implements ImageLoader.ILoaderImageListener {
    public final Turntable2DetailRoundTableRespCell cell;
    public final TurntableView2 view;

    @Override
    public void onLoadBitmapReady(Bitmap bitmap) {
        // A null bitmap leaves the cell's current bitmap in place and skips the redraw.
        if (bitmap != null){
            cell.bitmap = bitmap;
            view.invalidate();
        }
    }

    /**
     * Load failures are ignored, and the cell keeps whatever bitmap it had.
     */
    @Override
    public void onLoadBitmapFail() {

    }

    public BitmapLoadListener(TurntableView2 view, Turntable2DetailRoundTableRespCell cell) {
        this.view = view;
        this.cell = cell;
    }
}
