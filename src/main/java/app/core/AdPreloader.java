/*
 * Starts or tears down feed ad loads. It uses the game-list manager when a feed ad id is
 * configured, and the default manager otherwise.
 */
package app.core;

import android.text.TextUtils;
import android.util.Log;

public class AdPreloader {
  public static void preloadAll() {
    // Only destroys the ads held by both managers; no loads are started here.
    GameListFeedAdManager.getInstance().destroyAd();
    DefaultFeedAdManager.getInstance().destroyAd();
  }

  public static void preloadFeedAds(int adSize) {
    // Zero or negative counts are only logged, so adSize 0 loads nothing; adSize 3 with an empty
    // feed id loads 3 through the default manager.
    if (adSize <= 0) {
      Log.i("gamesdk_adHelper", "preLoadGameListFeedAd adSize: " + adSize);
      return;
    }

    if (!TextUtils.isEmpty(AdConfig4.getFeedAdId())) {
      GameListFeedAdManager.getInstance().loadAdsWithCount(adSize);
    } else {
      DefaultFeedAdManager.getInstance().loadAdsWithCount(adSize);
    }
  }
}
