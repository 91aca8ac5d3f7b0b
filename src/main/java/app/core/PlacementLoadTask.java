/*
 * Background task that fills a coin task result for one ad placement and then posts a completion
 * runnable. Type 104 with cached ads for the placement loads from that cache first, then falls
 * back to fillCoinTasks when nothing came back. Other cases go straight to fillCoinTasks. An empty
 * result posts CallbackDispatcher2, and a filled one marks the result ready and posts
 * TaskRunnable3. Any throwable posts CallbackRunnable2, after a possible TMSDK init.
 */
package app.core;

import android.content.Context;

import com.pw.us.Setting;
import com.tmsdk.TMSDKContext;

public class PlacementLoadTask implements Runnable {
    public final AdController host;
    public final int type;
    public final Setting setting;
    public final CoinTaskState result;
    public final int count;
    public final AdController.LoadCallback listener;
    public final Context context;

    public PlacementLoadTask(AdController host, int type, Setting setting, CoinTaskState result, int count, AdController.LoadCallback listener, Context context) {
        this.host = host;
        this.type = type;
        this.setting = setting;
        this.result = result;
        this.count = count;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void run() {
        try {
            // The cache check uses the app context from AppInitPresenter, not the context field.
            if (this.type == 104 && AdCoinCache.getInstance(AppInitPresenter.getInstance().getContext()).hasAds(this.setting.getPlacementId())) {
                AdController.loadCoinAds(this.host, this.result, this.setting.getPlacementId(), new CoinAdsCallback(this));
                if (this.result.adEntities == null || this.result.adEntities.size() == 0) {
                    AdController.fillCoinTasks(this.host, this.result, this.type, this.count);
                }
            } else {
                AdController.fillCoinTasks(this.host, this.result, this.type, this.count);
            }
            // A null or empty adEntities list counts as no result on both paths, so isReady is
            // left unchanged.
            if (this.result.adEntities == null || this.result.adEntities.size() == 0) {
                DebugLog.logInfoTagged(AdController.getTag(), XorStringUtil.xorDecode(""));
                ThreadPools.post(new CallbackDispatcher2(this));
                return;
            }
            this.result.isReady = true;
            ThreadPools.post(new TaskRunnable3(this));
        } catch (Throwable th) {
            DebugLog.logDebugTagged(AdController.getTag(), XorStringUtil.xorDecode("") + th.toString());
            try {
                // TMSDK init is attempted only when the error text contains the decoded marker
                // string. A failure there is logged and still falls through to the callback post.
                if (th.toString().contains(XorStringUtil.xorDecode(""))) {
                    TMSDKContext.init(this.context, new TmsdkInitCallback(this));
                }
            } catch (Throwable th2) {
                DebugLog.logInfoTagged(AdController.getTag(), XorStringUtil.xorDecode("") + th2.toString());
            }
            // This post sits outside the inner try, so a caught failure still ends with a posted
            // callback.
            ThreadPools.post(new CallbackRunnable2(this));
        }
    }
}
