/*
 * Lazily created singleton that starts KsAdSDK once, passing the given app key as the app id, with
 * notifications on and debug mode set by test5.
 */
package app.core;

import android.content.Context;

import com.kwad.sdk.KsAdSDK;
import com.kwad.sdk.SdkConfig;

/**
 * 单例模式 获取实例
 */
public class KsAdManager {
   public static volatile KsAdManager instance;
   public boolean initialized = false;

  /**
   * 初始化 KsAdSDK，只执行一次
   */
  public void init(Context context, String appKey, boolean test5) {
    // After the first init, later calls return at once and their context, key and debug flag are
    // ignored.
    if (initialized) return;
    SdkConfig sdkconfig = new SdkConfig.Builder()
        .appId(appKey)
        .showNotification(true)
        .debug(test5)
        .build();
    
    KsAdSDK.init(context, sdkconfig);
    initialized = true;
  }
  
  /**
   * @return 单例
   */
  public static KsAdManager getInstance() {
    // Double-checked locking; because instance is volatile, a thread that sees it non-null also
    // sees the fully constructed object.
    if (instance == null) {
      synchronized (KsAdManager.class) {
        if (instance == null) {
          instance = new KsAdManager();
        }
      }
    }
    return instance;
  }
  
  public boolean isInitialized() {
    return initialized;
  }
}
