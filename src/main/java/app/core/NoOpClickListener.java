/*
 * Shared click listener whose onClick ignores every click.
 */
package app.core;

import android.view.View;

/**
 * 点击时不做任何处理
 */
public final class NoOpClickListener implements View.OnClickListener {

    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View it) {
    }
}
