/*
 * Maps a source key, written as a platform prefix, an underscore and an ad format, to an AdLoader
 * built by that platform's factory or receiver, and splits the same keys into their two parts.
 * createAdapter picks the loader. removePlatformPrefix returns the format part, and platformCode
 * turns the prefix into a code string. The two string helpers send any exception to ErrorReporter2
 * and return an empty string instead of throwing.
 */
package app.core;

import android.text.TextUtils;

import com.adapter.GdtReceiver;
import com.adapter.KsReceiver;

public class AdAdapterFactory {

    /**
     * Returns a new loader for the exact key, matched case-sensitively by the string switch. The
     * keys cqq_native_express and cqq_video, and any key not listed, yield null, so callers must
     * check the result. A null source throws NullPointerException from the switch itself.
     */
    public static AdLoader createAdapter(String source) {
        AdLoader adaptor;
        switch (source) {
            case "cqq_rvideo":
                adaptor = GdtReceiver.initRewardedVideo();
                break;
            case "ctt_rvideo":
                adaptor = CttAdFactory.createRewardVideo();
                break;
            case "bear_rvideo":
                adaptor = BearAdFactory.createRewardVideo();
                break;
            case "cqq_native":
                adaptor = GdtReceiver.initNative();
                break;
            case "cqq_native_express":
                adaptor = null;
                break;
            case "ctt_native":
                adaptor = CttAdFactory.createNative();
                break;
            case "bear_native":
                adaptor = BearAdFactory.createNative();
                break;
            case "cqq_ban":
                adaptor = GdtReceiver.initBanner();
                break;
            case "ctt_ban":
                adaptor = CttAdFactory.createBanner();
                break;
            case "cqq_ins":
                adaptor = GdtReceiver.initInterstitial();
                break;
            case "cqq_video":
                adaptor = null;
                break;
            case "ctt_ins":
                adaptor = CttAdFactory.createInsert();
                break;
            case "bear_ins":
                adaptor = BearAdFactory.createInsert();
                break;
            case "bear_offerwall":
                adaptor = BearAdFactory.createOfferWall();
                break;
            case "bear_open":
                adaptor = BearAdFactory.createOpen();
                break;
            case "ctt_open":
                adaptor = CttAdFactory.createOpen();
                break;
            case "cqq_open":
                adaptor = GdtReceiver.initSplash();
                break;
            case "ckk_ins":
                adaptor = KsReceiver.initInterstitial();
                break;
            case "ckk_native":
                adaptor = KsReceiver.initNative();
                break;
            case "ckk_rvideo":
                adaptor = KsReceiver.initRewardedVideo();
                break;
            case "ckk_native_feed":
                adaptor = KsReceiver.initNativeExpress();
                break;
            case "mv_ins":
                adaptor = MvAdFactory.createInsert();
                break;
            case "mv_native":
                adaptor = MvAdFactory.createNative();
                break;
            case "mv_rvideo":
                adaptor = MvAdFactory.createRewardVideo();
                break;
            case "mv_video":
                adaptor = MvAdFactory.createVideo();
                break;
            case "mv_ban":
                adaptor = MvAdFactory.createBanner();
                break;
            case "sigmob_video":
                adaptor = SigmobAdFactory.createVideo();
                break;
            case "sigmob_rvideo":
                adaptor = SigmobAdFactory.createRewardVideo();
                break;
            default:
                adaptor = null;
        }

        return adaptor;
    }

    /**
     * Strips the text before the first underscore, plus that underscore, so "ckk_native_feed"
     * splits to "ckk" and becomes "native_feed". A key with no underscore, such as "bear", comes
     * back unchanged because replaceFirst finds no "bear_". A key starting with an underscore has
     * an empty first part and returns "".
     */
    public static String removePlatformPrefix(String sourceKey) {
        try {
            if (TextUtils.isEmpty(sourceKey)) {
                return "";
            }

            // For a key made only of underscores, split drops every trailing empty part and
            // returns an empty array, so index 0 throws and the catch returns "".
            String platformKey = sourceKey.split("_")[0];

            if (!TextUtils.isEmpty(platformKey)) {
                // replaceFirst reads its first argument as a regular expression; for letter-only
                // prefixes like those above, this is a literal match.
                return sourceKey.replaceFirst(platformKey + "_", "");
            }

            return "";
        } catch (Exception e) {
            ErrorReporter2.report(e);
            return "";
        }

    }

    /**
     * Returns the fixed code for a known prefix, so "mv_ins" gives "47". An unknown prefix is
     * returned as it is, so "abc_x" gives "abc", and empty input gives "".
     */
    public static String platformCode(String sourceKey) {
        try {
            if (TextUtils.isEmpty(sourceKey)) {
                return "";
            }

            String[] spliceArray = sourceKey.split("_");
            // False only for a key made entirely of underscores, where split returns an empty
            // array.
            if (spliceArray.length > 0) {
                switch (spliceArray[0]) {
                    case "cqq":
                        return "17";
                    case "ctt":
                        return "18";
                    case "bear":
                        return "46";
                    case "ckk":
                        return "32";
                    case "mv":
                        return "47";
                    case "sigmob":
                        return "48";
                }
                return spliceArray[0];
            }

            return "";
        } catch (Exception e) {
            ErrorReporter2.report(e);
            return "";
        }
    }
}
