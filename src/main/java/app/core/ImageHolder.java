/*
 * The view is held in a public, non-final field, so it can be swapped after construction.
 */
package app.core;

import android.widget.ImageView;

/** Holds the image view a loaded bitmap is set on (see ImageSetRunnable). */
public class ImageHolder {
    public ImageView imageView;

    public ImageHolder(ImageView imageView) {
        this.imageView = imageView;
    }
}
