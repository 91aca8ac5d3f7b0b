/*
 * When a dialog is dismissed, reads the fragment's current ad info and passes it to the fragment's
 * updateStrategy.
 */
package app.core;

import android.content.DialogInterface;

import com.lanvelia.main.MoneyIdiomFragment;
import com.renrazo.ad.stragegy.AdInfo;
import kotlin.jvm.internal.Intrinsics;

public final class IdiomDismissListener implements DialogInterface.OnDismissListener {
    public final MoneyIdiomFragment fragment;

    public IdiomDismissListener(MoneyIdiomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface it) {
        MoneyIdiomFragment idiomFragment = this.fragment;
        AdInfo adInfo = idiomFragment.getMAdInfo();
        // Missing ad info raises a NullPointerException here instead of reaching updateStrategy.
        if (adInfo == null) {
            Intrinsics.throwNpe();
        }

        idiomFragment.updateStrategy(adInfo);
    }
}
