/*
 * Animation property for a drawable's alpha that also works below API 19, where Drawable has no
 * getAlpha. On those versions each value that is set is remembered in a weak map, so a read
 * returns the last value set, or 255 if none was. The weak keys do not keep drawables alive. From
 * API 19 the drawable's own alpha is read. DRAWABLE_ALPHA is one shared instance.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Property;

import java.util.WeakHashMap;

public class DrawableAlphaProperty extends Property<Drawable, Integer> {

    public final WeakHashMap<Drawable, Integer> alphaCache = new WeakHashMap();
    public static final Property<Drawable, Integer> DRAWABLE_ALPHA = new DrawableAlphaProperty();

    public DrawableAlphaProperty() {
        super(Integer.class, "drawableAlphaCompat");
    }

    @Override
    public Integer get(Drawable drawable) {
        Integer result;
        if (Build.VERSION.SDK_INT >= 19) {
            result = drawable.getAlpha();
        } else if (this.alphaCache.containsKey(drawable)) {
            result = (Integer) this.alphaCache.get(drawable);
        } else {
            result = 255;
        }

        return result;
    }

    @Override
    public void set(Drawable drawable, Integer alpha) {
        // Caching happens only where getAlpha is unavailable, but setAlpha is applied on every
        // version.
        if (Build.VERSION.SDK_INT < 19) {
            this.alphaCache.put(drawable, alpha);
        }

        drawable.setAlpha(alpha);
    }
}
