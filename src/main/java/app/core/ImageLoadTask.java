/*
 * Captures every argument of one ImageLoader2.load call so the call can run later as a Runnable,
 * on whatever thread executes it.
 */
package app.core;

import android.widget.ImageView;

public class ImageLoadTask implements Runnable {

    public final ImageLoader2 loader;
    public final String url;
    public final ImageLoader2.ImageLoadOptions options;
    public final int width;
    public final int height;
    public final ImageView.ScaleType scaleType;

    public ImageLoadTask(ImageLoader2 loader, String url, ImageLoader2.ImageLoadOptions options, int width,
            int height, ImageView.ScaleType scaleType) {
        this.loader = loader;
        this.url = url;
        this.options = options;
        this.width = width;
        this.height = height;
        this.scaleType = scaleType;
    }

    @Override
    public void run() {
        // The arguments are the values captured at construction; none of them is read again at run
        // time.
        ImageLoader2.load(loader, url, options, width, height, scaleType);
    }
}
