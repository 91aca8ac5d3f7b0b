/*
 * Carries out the app's ad calls by position id. A call is checked first, then given a default
 * native layout when none is passed. MediationManager then looks up the position's placement and
 * answers an AdLoadCallback holding the id, listener, config and activity. The config builders
 * make AdConfig5 objects whose AdRequest names the view ids of a native layout.
 */
package app.core;

import android.app.Activity;
import android.text.TextUtils;

import com.lanvelia.global.util.ActivityUtil;
import com.walk.moneycome.bodyhealth.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The app's ad calls by position id: asks MediationManager for the position's placement, loads
 * its sources (AdLoadCallback, AdSdkLoader) and tells the AdActionListener what happens (see
 * AdSdkLoadListener). A native ad is drawn into the layout of the AdConfig5.
 */
public final class AdLoader3 {
    public static final AdLoader3 INSTANCE = new AdLoader3();

    public static void loadAd(Activity activity, String adId, AdActionListener listener, AdConfig5 config) {
        // The caller always hears an end: an empty id or an unavailable activity gets
        // dismissAd(adId, null) right away, with nothing loaded.
        if (TextUtils.isEmpty(adId) || !ActivityUtil.isAvailable(activity)) {
            if (listener != null) {
                listener.dismissAd(adId, null);
            }
            return;
        }
        // A null config means the ad_idiom_native_answer_result layout with no game and only the
        // action button clickable.
        AdConfig5 adConfig = config != null ? config : buildAdConfig(R.layout.ad_idiom_native_answer_result);
        MediationManager.getInstance().queryPlacement(adId, new AdLoadCallback(INSTANCE, adId, listener, adConfig, activity));
    }

    public static void loadAd(Activity activity, String adId, AdActionListener listener) {
        loadAd(activity, adId, listener, null);
    }

    public static void loadWithConfig(Activity activity, String adId, AdActionListener listener, AdConfig5 config) {
        loadAd(activity, adId, listener, config);
    }

    /** The call form with Kotlin's default-argument mask: bit 8 leaves out the config. */
    public static void load(AdLoader3 loader, Activity activity, String adId, AdActionListener listener,
                            AdConfig5 config, int mask, Object unused) {
        // Example: mask 8 gives 8 & 8 = 8, which is non-zero, so the config is dropped and the
        // default layout is used. Mask 0 keeps the config passed in.
        loadAd(activity, adId, listener, (mask & 8) != 0 ? null : config);
    }

    /**
     * A native layout whose title, description, icon, media container and action button carry
     * the ids native_ad_title, native_ad_body, native_ad_icon_image, native_ad_media_container and
     * native_ad_call_to_action, and no container to hide (NO_ID: findViewById finds nothing, while 0
     * could be the random id GdtNativeAdLoader gives its image); with wholeClickable the title, body
     * and media open the ad too.
     */
    public static AdConfig5 buildConfig(int layoutId, String gameId, String gameName, boolean wholeClickable) {
        // With wholeClickable false the list is null rather than empty.
        List<Integer> clickViewIds = wholeClickable
                ? new ArrayList<>(Arrays.asList(R.id.native_ad_title, R.id.native_ad_body,
                R.id.native_ad_media_container)) : null;
        AdRequest request = new AdRequest(layoutId, R.id.native_ad_title, R.id.native_ad_body,
                R.id.native_ad_icon_image, R.id.native_ad_media_container, R.id.native_ad_call_to_action,
                android.view.View.NO_ID, clickViewIds);
        return new AdConfig5(request, gameId, gameName);
    }

    public static AdConfig5 buildAdConfig(int layoutId) {
        return buildConfig(layoutId, null, null, false);
    }

    /** The call form with Kotlin's default-argument mask: bits 2, 4, 8 leave out the last three. */
    public static AdConfig5 createConfig$default(AdLoader3 loader, int layoutId, String gameId, String gameName,
                                                 boolean wholeClickable, int mask, Object unused) {
        // Example: mask 6 sets bits 2 and 4, so gameId and gameName become null and wholeClickable
        // is kept. Mask 8 forces wholeClickable to false whatever was passed.
        return buildConfig(layoutId, (mask & 2) != 0 ? null : gameId, (mask & 4) != 0 ? null : gameName,
                (mask & 8) == 0 && wholeClickable);
    }
}
