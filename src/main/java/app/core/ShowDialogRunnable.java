/*
 * Deferred task that shows a native interstitial ad dialog for the idiom page, with the given
 * place ID and the fragment's ad info and task. It runs only while the view exists, the activity
 * is usable, the fragment is attached and ad info is loaded; otherwise it does nothing.
 */
package app.core;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.lanvelia.global.util.ActivityUtil;
import com.lanvelia.main.MoneyIdiomFragment;
import com.lanvelia.utils.AdNativeInterstitialDialogUtil;
import com.renrazo.ad.stragegy.AdInfo;
import kotlin.jvm.internal.Intrinsics;

public final class ShowDialogRunnable implements Runnable {
    @Override
    public final void run() {
        // These checks exist because the task runs later than it was posted, and by then the page
        // may be gone.
        if (view != null && ActivityUtil.isAvailable(fragment.getActivity()) && !fragment.isDetached()
                && fragment.getMAdInfo() != null) {
            AdNativeInterstitialDialogUtil adNativeInterstitialDialogUtil =
                    AdNativeInterstitialDialogUtil.INSTANCE;
            // The activity and the ad info are fetched again after the checks, and each must be
            // non-null here or a NullPointerException is thrown.
            FragmentActivity activity = fragment.getActivity();
            if (activity == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
            String str = placeId;
            AdInfo mAdInfo = fragment.getMAdInfo();
            if (mAdInfo == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // Passes 0 as the fixed numeric argument, and IdiomDismissListener2 gets this runnable
            // so it can reach the fragment when the dialog closes.
            adNativeInterstitialDialogUtil.showDialog(
                activity,
                str,
                mAdInfo,
                fragment.getMTask(),
                0,
                new IdiomDismissListener2(this));
        }
    }

    public ShowDialogRunnable(MoneyIdiomFragment moneyIdiomFragment, View view, String str) {
        fragment = moneyIdiomFragment;
        this.view = view;
        placeId = str;
    }

    public final MoneyIdiomFragment fragment;
    public final View view;
    public final String placeId;
}
