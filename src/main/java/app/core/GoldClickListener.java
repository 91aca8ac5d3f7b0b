/*
 * Single shared click listener that only records a statistics event with a fixed name and code.
 */
package app.core;

import android.view.View;

import com.lanvelia.stat.OperationStatUtil;

public final class GoldClickListener implements View.OnClickListener {

    public static final GoldClickListener INSTANCE = new GoldClickListener();

    @Override
    public final void onClick(View it) {
        OperationStatUtil.get().record("main_gold_click", "30003");
    }
}
