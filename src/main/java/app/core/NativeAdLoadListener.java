/*
 * Receives native express ad load results from the ad SDK for one load request and passes the
 * outcome to the holder's callback, unless the request has already timed out.
 */
package app.core;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public class NativeAdLoadListener implements TTAdNative.NativeExpressAdListener{
    public final AdLoadHolder holder;

    public NativeAdLoadListener(AdLoadHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onError(int code, String message) {
        // The timer is cancelled before the timeout check, so it stops even when the error arrives
        // after a timeout.
        if (AdViewHolder.getTimer(holder.viewHolder) != null) {
            AdViewHolder.getTimer(holder.viewHolder).cancel();
        }
        if (AdViewHolder.isTimedOut(holder.viewHolder)) {
            return;
        }
        if (holder.callback != null) {
            // Errors are reported as a new AdError2 built from the SDK's message and code; the
            // callback is optional.
            holder.callback.onLoadResult(holder.viewHolder, true, new AdError2(message, code));
        }
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        // A late load result after a timeout is dropped without calling the callback.
        if (AdViewHolder.isTimedOut(holder.viewHolder)) {
            return;
        }
        // Only the first ad in a non-empty list is kept, bound to the view holder and rendered;
        // this path makes no callback.
        if (list != null && list.size() != 0) {
            AdViewHolder.setExpressAd(holder.viewHolder, list.get(0));
            AdViewHolder.bindAd(holder.viewHolder, AdViewHolder.getExpressAd(holder.viewHolder));
            AdViewHolder.getExpressAd(holder.viewHolder).render();
            return;
        }
        if (holder.callback != null) {
            // A null or empty list is reported as the shared NO_AD error.
            holder.callback.onLoadResult(holder.viewHolder, true, AdError2.NO_AD);
        }
    }
}
