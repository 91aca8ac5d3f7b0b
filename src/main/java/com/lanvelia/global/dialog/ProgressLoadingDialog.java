/*
 * Shows a percentage as text over other views and takes itself off its container. setProcess
 * writes the value as text, and a value of exactly 100 calls dismiss instead. dismiss detaches the
 * view only when its current parent is the stored container, then clears the attached flag.
 */
package com.lanvelia.global.dialog;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * <pre>
 *     desc   : 实现进度加载弹窗
 * </pre>
 */
public final class ProgressLoadingDialog extends FrameLayout {
    public boolean attached;
    public ViewGroup container;
    public TextView progressText;
    public static final Companion companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    protected ProgressLoadingDialog() {
        super(null);
    }

    public final void dismiss() {
        // The view is only removed when its parent is this container; otherwise it is left where
        // it is and attached keeps its value.
        if (Intrinsics.areEqual((Object) getParent(), (Object) this.container)) {
            ViewGroup viewGroup = this.container;
            if (viewGroup != null) {
                viewGroup.removeView(this);
            }
            this.attached = false;
        }
    }

    public final void setProcess(int progress) {
        // Only exactly 100 dismisses; any other value, even 120 or -5, is shown as text.
        if (progress == 100) {
            dismiss();
            return;
        }
        TextView textView = this.progressText;
        if (textView != null) {
            kotlin.jvm.internal.StringCompanionObject stringCompanion = kotlin.jvm.internal.StringCompanionObject.INSTANCE;
            Object[] objArr = {Integer.valueOf(progress)};
            // The %s%% pattern turns 42 into 42%, since the doubled percent sign prints one
            // literal percent.
            String format = String.format("%s%%", Arrays.copyOf(objArr, objArr.length));
            Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
            textView.setText(format);
        }
    }
}
