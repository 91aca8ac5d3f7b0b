/*
 * Picks the wheel background drawable by theme. Common gets WheelDrawer, Holo gets
 * WheelDividerDrawable, and any other theme gets WheelColorDrawable, which receives no color or
 * divider.
 */
package app.core;

import android.graphics.drawable.Drawable;

import com.module.library.widget.wheel.WheelView;

public class WheelDrawableFactory {

    public static Drawable createDrawable(WheelView.Theme shaderType, int width, int height, WheelView.Style style, int color, int divider) {
        // equals is called on shaderType, so a null theme throws NullPointerException.
        if (shaderType.equals(WheelView.Theme.Common)) {
            return new WheelDrawer(width, height, style, color, divider);
        } else if (shaderType.equals(WheelView.Theme.Holo)) {
            return new WheelDividerDrawable(width, height, style, color, divider);
        } else {
            return new WheelColorDrawable(width, height, style);
        }
    }
}
