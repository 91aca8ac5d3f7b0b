/*
 * Click handler for the idiom detail screen.
 */
package app.core;

import android.view.View;

import com.lanvelia.main.MoneyIdiomDetailActivity;
import com.lanvelia.stat.StatUtil;
import kotlin.jvm.internal.Intrinsics;

public final class IdiomDetailClickListener implements View.OnClickListener {
    public final MoneyIdiomDetailActivity activity;

    public IdiomDetailClickListener(MoneyIdiomDetailActivity moneyIdiomDetailActivity) {
        this.activity = moneyIdiomDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        // Records "true" only when mRight is exactly Boolean true; false or null both record
        // "false". The activity is finished afterwards.
        StatUtil.get().record("idiom_details_continue", Intrinsics.areEqual(this.activity.mRight, (Object) true) ? "true" : "false");
        this.activity.finish();
    }
}
