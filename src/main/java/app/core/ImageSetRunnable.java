/*
 * Runnable that sets a stored Bitmap on an ImageHolder's imageView. Android requires it to run on
 * the UI thread.
 */
package app.core;

import android.graphics.Bitmap;

public class ImageSetRunnable implements Runnable {
    public final ImageHolder imageHolder;
    public final Bitmap bitmap;

    public ImageSetRunnable(ImageHolder holder, Bitmap bitmap) {
        this.imageHolder = holder;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        imageHolder.imageView.setImageBitmap(this.bitmap);
    }
}
