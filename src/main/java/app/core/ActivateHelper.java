/*
 * Sends a one-time activation report for an event type to a remote service using Retrofit and
 * RxJava. reportActivation first reads a boolean preference keyed by the event type and stops if
 * it is true. Otherwise it gathers the SDK channel and app key, several device identifiers and the
 * app's version name and code, and builds the request through ApiService. It then moves the
 * request onto the threads chosen by Transformer.threadTransformer and passes the outcome to
 * ActivateCallback or ActivateErrorListener. INSTANCE is the shared helper, and the class keeps no
 * other state.
 */
package app.core;

import android.app.Application;

import com.lanvelia.global.util.EliudLog;
import com.lanvelia.global.util.MachineUtil;
import com.lanvelia.global.util.http.RetrofitUtils;
import com.lanvelia.global.util.http.Transformer;
import com.lanvelia.out.SdkOptions;
import com.lanvelia.utils.DeviceUtil;
import com.lanvelia.utils.MacUtil;
import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;

public final class ActivateHelper {
    public static final ActivateHelper INSTANCE = new ActivateHelper();

    public final void reportActivation(int eventType) {
        try {
            EliudLog.i("ActivateHelper", "头条激活上传 | eventType=" + eventType);
            // The key joins a fixed prefix with the event type, so each type is guarded on its
            // own; for eventType 3 the key ends in _3. Nothing in this method writes the flag, so
            // it blocks a second upload only after some other code has stored true.
            if (PreferenceStore.getInstance().getBoolean("key_activated_type_" + eventType, false)) {
                EliudLog.i("ActivateHelper", "头条激活上传 | eventType=" + eventType + " | 上传失败 | 重复上传");
                return;
            }
            Application application = MoneyApplication.getInstance();
            AdSdkManager2 internalManager = AdSdkManager2.getInstance();
            Intrinsics.checkExpressionValueIsNotNull(internalManager, "InternalManager.getInstance()");
            SdkOptions options = internalManager.getSdkOptions();
            Intrinsics.checkExpressionValueIsNotNull(options, "InternalManager.getInstance().options");
            // A missing channel is sent as an empty string, and the IMEI below is handled the same
            // way. The app key, Android ID, OAID, MAC and version name must be non-null, or the
            // Intrinsics checks throw.
            String str = options.getChannel();
            if (str == null) {
                str = "";
            }
            String channelName = str;
            AdSdkManager2 internalManager2 = AdSdkManager2.getInstance();
            Intrinsics.checkExpressionValueIsNotNull(internalManager2, "InternalManager.getInstance()");
            SdkOptions options2 = internalManager2.getSdkOptions();
            Intrinsics.checkExpressionValueIsNotNull(options2, "InternalManager.getInstance().options");
            String appkey = options2.getAppKey();
            String androidId = MachineUtil.getAndroidId(application);
            String oaid = DeviceUtil.getOaid();
            String imei = MachineUtil.getIMEI();
            if (imei == null) {
                imei = "";
            }
            String mac = MacUtil.getMac();
            Intrinsics.checkExpressionValueIsNotNull(application, "context");
            // getPackageInfo can throw the checked NameNotFoundException; the catch block passes
            // it up unchanged through rethrow.
            String versionName = application.getPackageManager().getPackageInfo(application.getPackageName(), 0).versionName;
            String versionCode = String.valueOf(application.getPackageManager().getPackageInfo(application.getPackageName(), 0).versionCode);
            Observable reportActivation;
            RetrofitUtils instance2 = RetrofitUtils.Companion.getInstance();
            // If RetrofitUtils has no instance or cannot create the ApiService, reportActivation
            // stays null and the method returns without sending or logging anything.
            if (instance2 != null) {
                RetrofitUtils retrofitUtils = instance2;
                ApiService apiService = (ApiService) retrofitUtils.create(ApiService.class);
                if (apiService != null) {
                    Intrinsics.checkExpressionValueIsNotNull(appkey, "appkey");
                    Intrinsics.checkExpressionValueIsNotNull(androidId, "androidId");
                    String valueOf = String.valueOf(eventType);
                    Intrinsics.checkExpressionValueIsNotNull(versionName, "productVersionName");
                    Intrinsics.checkExpressionValueIsNotNull(oaid, "");
                    Intrinsics.checkExpressionValueIsNotNull(mac, "mac");
                    // eventType is sent as its decimal string, and the version code is sent as a
                    // string. The two fixed literals and the empty string fill the remaining
                    // service parameters as given.
                    reportActivation = apiService.reportActivation(appkey, channelName, androidId, "17", "1.1.7.1", valueOf, versionCode, versionName, "", oaid, imei, mac);
                } else {
                    reportActivation = null;
                }
            } else {
                reportActivation = null;
            }

            if (reportActivation != null) {
                Observable observable = reportActivation;
                Observable observableThread = observable.compose(Transformer.threadTransformer());
                if (observableThread != null) {
                    // The returned subscription is not kept. Both handlers receive eventType, so
                    // each knows which report finished.
                    observableThread.subscribe(new ActivateCallback(eventType), new ActivateErrorListener(eventType));
                }
            }
        } catch (Throwable th) {
            // Throwing what rethrow returns tells the compiler this path ends. rethrow never
            // returns, so the original throwable, checked or not, reaches the caller.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic types are erased, so this cast is not checked at run time and any Throwable
        // passes through it.
        throw (T) thrown;
    }
}
