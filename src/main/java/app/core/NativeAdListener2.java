/*
 * Interaction listener for a native feed ad that logs each event with the item position and feed
 * id and reports it to FeedAd.reportState and to AdReporter with an empty id and category 9.
 */
package app.core;

import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeAd;

public class NativeAdListener2 implements TTNativeAd.AdInteractionListener{

    public final FeedAd feedAd;

    /**
     * Used only in log messages.
     */
    public final int position;

    public NativeAdListener2(FeedAd ad, int i) {
        feedAd = ad;
        position = i;
    }

    @Override
    public void onAdCreativeClick(View view, TTNativeAd ad) {
        Log.d("gamesdk_listAd", "onAdCreativeClick and position: " + position + " mFeedId: " + FeedAd.getFeedId(feedAd));
        FeedAd.reportState(feedAd, (byte) 2);
        // A creative click and a plain click send the same byte 2 and action 2, so the reports
        // can't tell them apart.
        AdReporter.report("", 9, 2);
    }

    @Override
    public void onAdShow(TTNativeAd ad) {
        Log.d("gamesdk_listAd", "onAdShow and position: " + position + " mFeedId: " + FeedAd.getFeedId(feedAd));
        FeedAd.reportState(feedAd, (byte) 1);
        AdReporter.report("", 9, 1);
    }

    @Override
    public void onAdClicked(View view, TTNativeAd ad) {
        Log.d("gamesdk_listAd", "onAdClicked and position: " + position + " mFeedId: " + FeedAd.getFeedId(feedAd));
        FeedAd.reportState(feedAd, (byte) 2);
        AdReporter.report("", 9, 2);
    }
}
