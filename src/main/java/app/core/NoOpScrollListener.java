/*
 * Scroll listener whose two callbacks only check that recyclerView is not null and otherwise do
 * nothing.
 */
package app.core;

import android.support.v7.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class NoOpScrollListener extends RecyclerView.OnScrollListener {
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int i) {
        Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int i, int i2) {
        Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
    }
}
