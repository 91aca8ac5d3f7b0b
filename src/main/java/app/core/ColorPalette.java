/*
 * ARGB colour constants, all fully opaque: one light blue and four greys ranging from near-white
 * to dark.
 */
package app.core;

/** Colours of the wheel picker's backgrounds (WheelDrawer, WheelDividerDrawable). */
public final class ColorPalette {
    public static final int BLUE_LIGHT = 0xFF33B5E5;
    public static final int GRAY_LIGHT = 0xFFF5F5F5;
    public static final int GRAY_BORDER = 0xFFDDDDDD;
    public static final int GRAY_MID = 0xFFAAAAAA;
    public static final int GRAY_DARK = 0xFF666666;
}
