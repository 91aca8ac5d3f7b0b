/*
 * Reports a layout change on every query, so any layout pass can animate.
 */
package app.core;

import android.animation.LayoutTransition;

public final class AlwaysChangingTransition extends LayoutTransition {
    @Override
    public boolean isChangingLayout() {
        return true;
    }
}
