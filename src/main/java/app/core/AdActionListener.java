/*
 * Declares the ad lifecycle operations that an implementation handles, each keyed by a string tag
 * and an AdRequestInfo: preloading, loading, conditional loading, showing, dismissing and binding
 * a container view.
 */
package app.core;

import android.support.annotation.Nullable;
import android.view.View;

public interface AdActionListener {

    /**
     * 预加载广告
     */
    void preloadAd(String tag, AdRequestInfo adRequestInfo);

    /**
     * 加载广告
     */
    void loadAd(String tag, AdRequestInfo adRequestInfo);

    /**
     * 如果没有广告才加载广告
     */
    void loadAdIfNeeded(String tag, boolean shouldBackgroundLoad, AdRequestInfo adRequestInfo);

    /**
     * 展示广告
     *
     * @param tag 广告标识
     */
    void showAd(String tag, AdRequestInfo adRequestInfo);

    /**
     * 关闭广告
     */
    void dismissAd(String tag, @Nullable AdRequestInfo adRequestInfo);

    /**
     * 绑定广告的容器
     */
    void bindAdView(String tag, @Nullable View views, @Nullable AdRequestInfo adRequestInfo);
}
