// Stand-in for the GDT SDK's native ad loader: a non-empty unit id gives the asked number of image ads.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class NativeUnifiedAD {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Context context;
    public final String appId;
    public final String posId;
    public final NativeADUnifiedListener listener;
    /**
     * Both video settings are only stored and never read here, while the GDT SDK applies them to
     * the video ads it plays.
     */
    public int videoPlayPolicy;
    public int videoADContainerRender;

    public NativeUnifiedAD(Context context, String appId, String posId, NativeADUnifiedListener listener) {
        this.context = context;
        this.appId = appId;
        this.posId = posId;
        this.listener = listener;
    }

    public void setVideoPlayPolicy(int policy) {
        this.videoPlayPolicy = policy;
    }

    public void setVideoADContainerRender(int render) {
        this.videoADContainerRender = render;
    }

    public void loadData(int count) {
        handler.post(() -> {
            if (posId == null || posId.isEmpty() || count <= 0) {
                listener.onNoAD(AdError.noAd());
                return;
            }
            List<NativeUnifiedADData> ads = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                ads.add(new NativeUnifiedADData("原生广告 " + posId, "广告描述 " + (i + 1)));
            }
            listener.onADLoaded(ads);
        });
    }
}
