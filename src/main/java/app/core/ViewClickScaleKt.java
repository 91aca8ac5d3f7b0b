package app.core;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adds a press scale effect to a view.
 */
public final class ViewClickScaleKt {
    public static final void addClickScale(View view, float factor, long duration) {
        Intrinsics.checkParameterIsNotNull(view, "$this$addClickScale");
        view.setOnTouchListener(new ClickScaleTouchListener(view, factor, duration));
    }
}
