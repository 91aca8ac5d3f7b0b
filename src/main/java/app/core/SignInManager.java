/*
 * Holds sign-in state for the task feature: a static checked-in flag and a stored count of signed
 * days taken from the length of the uaStatus JSON array. It also sends a sign report through the
 * Retrofit ApiService and looks up ad slot settings in AdStrategyManager by task code. Every
 * member is static, and several methods only forward to others.
 */
package app.core;

import android.app.Activity;

import com.lanvelia.data.ReportReturn;
import com.lanvelia.data.Task;
import com.lanvelia.global.util.EliudLog;
import com.lanvelia.global.util.http.RetrofitUtils;
import com.lanvelia.global.util.http.Transformer;
import com.lanvelia.out.OnMoneyCheckDoubleListener;
import com.renrazo.ad.stragegy.AdInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;

public final class SignInManager {
    public static boolean checkedIn;
    public static final SignInManager INSTANCE = new SignInManager();

    /**
     * The count is the number of elements in uaStatus parsed as a JSON array: "[1,2,3]" gives 3. A
     * null argument, a null uaStatus or text that is not a JSON array gives 0.
     */
    public static int countSignedDays(ReportReturn returnData) {
        String str;
        try {
            if (returnData != null && (str = returnData.uaStatus) != null) {
                return new JSONArray(str).length();
            }
            return 0;
        } catch (Throwable th) {
            return 0;
        }
    }

    public static void saveSignedDays(ReportReturn returnData) {
        int countSignedDays = countSignedDays(returnData);
        // A count of 0 is not saved, so an empty or unparseable status keeps the previously stored
        // days.
        if (countSignedDays != 0) {
            PackageContextInfo.getInstance().putInt("signed_days", countSignedDays);
        }
    }

    public static final int getSignedDays() {
        // Returns 0 when nothing has been stored.
        return PackageContextInfo.getInstance().getInt("signed_days", 0);
    }

    /**
     * This method and the next two only forward to countSignedDays, saveSignedDays and
     * getSignedDays.
     */
    public static int getSignDays(ReportReturn returnData) {
        return countSignedDays(returnData);
    }

    public static void saveSignDays(ReportReturn returnData) {
        saveSignedDays(returnData);
    }

    public static int getCurrentSignDays() {
        return getSignedDays();
    }

    /**
     * Unlike saveSignedDays, this stores any value, 0 included.
     */
    public static final void setSignedDays(int days) {
        EliudLog.d("TaskUtil", "\u5b58\u50a8\u8fde\u7eed\u7b7e\u5230\u6b21\u6570" + days);
        PackageContextInfo.getInstance().putInt("signed_days", days);
    }

    public static boolean isCheckedIn() {
        return checkedIn;
    }

    /**
     * Sends activityId "36" and the uaStatus {"type":1,"activityCode":12007} to trackEvent, moved
     * between threads by Transformer.threadTransformer. The listener is reached through
     * SuccessObserver or DoubleCheckErrorHandler. If the Retrofit instance, the service or either
     * observable is null, the request is dropped without calling the listener.
     */
    public static void requestDoubleSign(OnMoneyCheckDoubleListener toListener) {
        try {
            JSONObject uaObject = new JSONObject();
            uaObject.put("type", 1);
            uaObject.put("activityCode", 12007);
            Map<String, String> hashMap = new HashMap<>();
            hashMap.put("activityId", "36");
            String uaString = uaObject.toString();
            Intrinsics.checkExpressionValueIsNotNull(uaString, "ua.toString()");
            hashMap.put("uaStatus", uaString);
            RetrofitUtils instance = RetrofitUtils.Companion.getInstance();
            if (instance != null) {
                ApiService apiService = (ApiService) instance.create(ApiService.class);
                if (apiService != null) {
                    Observable trackEvent = apiService.trackEvent(hashMap);
                    if (trackEvent != null) {
                        Observable composed = trackEvent.compose(Transformer.threadTransformer());
                        if (composed != null) {
                            composed.subscribe(new SuccessObserver(toListener), new DoubleCheckErrorHandler(toListener));
                            return;
                        }
                        return;
                    }
                    return;
                }
            }
        } catch (Throwable th) {
            // Any exception raised while building or subscribing is rethrown unchanged, checked
            // ones included.
            throw sneakyThrow(th);
        }
    }

    /** The sign-info request after login is the same call as requestDoubleSign. */
    public static void requestSignInfo(OnMoneyCheckDoubleListener listener) {
        requestDoubleSign(listener);
    }

    /** The ad slot configured for the task, looked up as findAdInfo does. */
    public static AdInfo findTaskConfig(Activity activity, Task task) {
        return findAdInfo(activity, task);
    }

    // Maps a task code to the id of the ad slot configured for it; unknown codes map to 0.
    public static AdInfo findAdInfo(Activity activity, Task task) {
        // A null activity returns null at once. Otherwise the chosen id is looked up in the
        // AdStrategyManager map, so "openBox" reads entry 289; a null map or a missing entry gives
        // null.
        Intrinsics.checkParameterIsNotNull(task, "task");
        AdInfo info = null;
        if (activity != null) {
            String code = task.getCode();
            int adId;
            if (code != null) {
                switch (code) {
                    case "ScCard":
                        // Some codes share an id: "signin" and "doubleRandomCoin" both use 303,
                        // and "seeThreeTimesAd" and "videoads" both use 311.
                        adId = 347;
                        break;
                    case "openBox":
                        adId = 289;
                        break;
                    case "signin":
                        adId = 303;
                        break;
                    case "seeThreeTimesAd":
                        adId = 311;
                        break;
                    case "uploadStep":
                        adId = 381;
                        break;
                    case "roundTable":
                        adId = 379;
                        break;
                    case "turnTable":
                        adId = 295;
                        break;
                    case "dbs":
                        adId = 355;
                        break;
                    case "dlApp":
                        adId = 403;
                        break;
                    case "randomCoin":
                        adId = 297;
                        break;
                    case "ShareBonus":
                        adId = 389;
                        break;
                    case "doubleRandomCoin":
                        adId = 303;
                        break;
                    case "voucher":
                        adId = 369;
                        break;
                    case "wordChain":
                        adId = 293;
                        break;
                    case "videoads":
                        adId = 311;
                        break;
                    case "daySign":
                        adId = 397;
                        break;
                    case "importVideo":
                        adId = 393;
                        break;
                    case "activateOffer":
                        adId = 307;
                        break;
                    case "exStep":
                    // "exStep" and "wxAppJump" are listed explicitly but fall to 0 like any
                    // unknown code.
                    case "wxAppJump":
                    default:
                        adId = 0;
                        break;
                }
            } else {
                adId = 0;
            }
            Map<Integer, AdInfo> map = AdStrategyManager.Companion.getInstance().getAdInfoMap();
            if (map != null) {
                info = map.get(adId);
            }
        }
        return info;
    }

    /**
     * Defaults to 120000 ms. With an activity and an entry 311 in the ad map, it becomes that
     * entry's y times 1000, so y = 30 gives 30000.
     */
    public static int getAdTimeout(Activity activity) {
        int interval = 120000;
        if (activity == null) {
            return 120000;
        }
        Map<Integer, AdInfo> map = AdStrategyManager.Companion.getInstance().getAdInfoMap();
        if (map != null) {
            AdInfo info = map.get(311);
            if (info != null) {
                interval = info.y * 1000;
            }
        }
        return interval;
    }

    /**
     * The manager argument is unused; only the static flag changes.
     */
    public static final void setCheckedIn(SignInManager manager, boolean checked) {
        checkedIn = checked;
    }

    /**
     * The unchecked cast to T lets a checked exception leave a method that does not declare it.
     * The method never returns normally; its RuntimeException return type only lets callers write
     * throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
