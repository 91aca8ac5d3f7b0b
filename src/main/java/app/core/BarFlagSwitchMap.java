/*
 * Maps each BarHide constant's ordinal to a fixed case number from 1 to 4, so switches over
 * BarHide do not depend on enum order; each store catches NoSuchFieldError, so a missing constant
 * leaves its slot at 0.
 */
package app.core;

/**
 * Ordinal lookup used by switches over BarHide.
 */
public class BarFlagSwitchMap {
    public static final int[] $SwitchMap$app$core$BarHide = new int[BarHide.values().length];

    static {
        try {
            $SwitchMap$app$core$BarHide[BarHide.FLAG_HIDE_BAR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$core$BarHide[BarHide.FLAG_HIDE_STATUS_BAR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$core$BarHide[BarHide.FLAG_HIDE_NAVIGATION_BAR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$core$BarHide[BarHide.FLAG_SHOW_BAR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
