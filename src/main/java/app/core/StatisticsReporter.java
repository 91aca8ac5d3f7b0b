/*
 * Builds statistics records as CmmBean objects and uploads them. reportAsync and reportAsyncSimple
 * log the event, then pass every argument to a runnable on ThreadPools, so the caller never waits.
 * buildBean fills a bean with device, app, locale and time fields plus the caller's event fields.
 * buildBeanWithSource adds package and install-source fields, and sendBean uploads one bean. The
 * endpoint, credentials, time zone and date patterns are fixed once when the class loads and are
 * shared by all calls.
 */
package app.core;

import android.content.Context;
import android.os.Build;

import com.pw.us.CmmBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONObject;

public class StatisticsReporter {
    public static final String tag = "";
    public static final String uploadKey;
    public static final String uploadPath;
    public static final String uploadSecret;
    public static final String uploadUrl;
    /**
     * Pattern for create_date; logTimeFormat is used for log_time, and both dates are formatted in
     * timeZoneId.
     */
    public static final String createDateFormat;
    public static final String logTimeFormat;
    public static final String timeZoneId;

    private static class InstanceHolder {
        public static StatisticsReporter instance = new StatisticsReporter();

        public static StatisticsReporter getInstance() {
            return instance;
        }
    }

    static {
        // Decoded once at class load, so every report uses the same endpoint, keys and formats.
        timeZoneId = XorStringUtil.xorDecode("");
        createDateFormat = XorStringUtil.xorDecode("");
        logTimeFormat = XorStringUtil.xorDecode("");
        String xorDecode = XorStringUtil.xorDecode("");
        uploadUrl = xorDecode;
        uploadKey = XorStringUtil.xorDecode("");
        uploadSecret = XorStringUtil.xorDecode("");
        uploadPath = XorStringUtil.xorDecode("");
    }

    public static StatisticsReporter getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * No setup is needed before reporting; the context is ignored.
     */
    public void onInit(Context context) {
    }


    /**
     * Produces the bean's dynamic_info JSON from two fixed keys with empty values. Any error
     * yields an empty string, so the bean always gets a string. The context is unused.
     */
    public final String buildDynamicInfo(Context context) {
        String str;
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(XorStringUtil.xorDecode(""), "");
            jSONObject.put(XorStringUtil.xorDecode(""), "");
            str = jSONObject.toString();
        } catch (Throwable unused) {
            str = "";
        }
        return str;
    }

    /**
     * Only eventType and result are logged. All 23 arguments are passed positionally to
     * ReportTask3 in declaration order, so a change to this signature must match that constructor.
     */
    public void reportAsync(Context context, int eventType, int result, String remark, int adsSource, String str4,
                            String str5, int businessId, int groupId, int planId, int confId, int valueFlag, String str10,
                            String str11, int str12Flag, int adsPurpose, String str14, String str15, String str16,
                            int str12TaskSource, String str17, String str18, String str19) {
        DebugLog.logInfoTagged(tag, XorStringUtil.xorDecode("") + eventType + XorStringUtil.xorDecode("") + result);
        // Runs on a ThreadPools worker, so context and strings must stay usable after this method
        // returns.
        ThreadPools.execute(new ReportTask3(this, context, eventType, result, remark, adsSource, str4, str5, businessId, groupId,
                planId, confId, valueFlag, str10, str11, str12Flag, adsPurpose, str14, str15, str16, str12TaskSource, str17, str18,
                str19));
    }

    /**
     * Same pattern as reportAsync, with AdLoadRunnable2 receiving the arguments in declaration
     * order.
     */
    public void reportAsyncSimple(Context context, int eventType, int result, String error, int adsSource,
                            String adspotId, String nickname, int posId, int networkAdType, int configId,
                            int adControllerId, int someInt, String adType, String newAdType,
                            int str12Flag, int status, String str14, String str15, String str16,
                            int packageType, int awardAmount, String packageName, String purpose) {
        DebugLog.logInfoTagged(tag, XorStringUtil.xorDecode("") + eventType + XorStringUtil.xorDecode("") + result);
        ThreadPools.execute(new AdLoadRunnable2(this, context, eventType, result, error, adsSource, adspotId, nickname, posId,
                networkAdType, configId, adControllerId, someInt, adType, newAdType, str12Flag, status, str14, str15, str16,
                packageType, awardAmount, packageName, purpose));
    }


    /**
     * Uploads a single bean.
     */
    public final void sendBean(Context context, CmmBean cmmBean) {
        try {
            // UploadTask takes a list, so the bean is sent as a one-element batch.
            ArrayList arrayList = new ArrayList();
            arrayList.add(cmmBean);
            // The request, with a StringConverter bound to this reporter, is built anew on each
            // call.
            UploadRequest uploadRequest = new UploadRequest(uploadUrl, uploadKey, uploadSecret, new StringConverter(this), true);
            new UploadTask<>(CmmBean.class, uploadPath, uploadRequest, false).execute(arrayList);
        } catch (Throwable th) {
            // A failure is only logged, and the bean is dropped.
            DebugLog.logInfoTagged(tag, XorStringUtil.xorDecode("") + th.toString());
        }
    }

    /**
     * Returns a bean even if a lookup or setter throws. Fields set before the failure keep their
     * values, and later ones stay at their defaults. Parameters map by position rather than by
     * name: adspotId goes to placement_id, nickname to inter_placement_id, posId to business_id,
     * networkAdType to group_id, configId to plan_id, adControllerId to conf_id, someInt to
     * vf_time, adType to request_id, newAdType to placement_type, str12Flag to ad_template_type,
     * and status becomes ads_purpose as text.
     */
    public CmmBean buildBean(Context context, int eventType, int result, String remark, int adsSource,
                              String adspotId, String nickname, int posId, int networkAdType,
                              int configId, int adControllerId, int someInt, String adType,
                              String newAdType, int str12Flag, int status, String str14,
                              String str15, String str16) {
        CmmBean cmmBean = new CmmBean();
        try {
            cmmBean.setService_version(8);
            cmmBean.setData_version(8);
            // A new formatter per call avoids sharing a SimpleDateFormat, which is not
            // thread-safe, across worker threads.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(createDateFormat);
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone(timeZoneId));
            cmmBean.setCreate_date(String.valueOf(simpleDateFormat.format(new Date())));
            cmmBean.setAndroid_id(DeviceInfo.getAndroidId(context));
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat(logTimeFormat);
            simpleDateFormat2.setTimeZone(TimeZone.getTimeZone(timeZoneId));
            // Each timestamp calls new Date() separately, so create_date and log_time can differ
            // slightly.
            cmmBean.setLog_time(String.valueOf(simpleDateFormat2.format(new Date())));
            cmmBean.setAppkey(DeviceIdProvider.getAppKey(context));
            cmmBean.setChannel_code(AppPrefs.getNickName(context));
            cmmBean.setCountry_code_client(DeviceInfo.getCountryCode(context));
            cmmBean.setLanguage(DeviceInfo.getLocaleString(context));
            cmmBean.setOs_version_code(String.valueOf(Build.VERSION.SDK_INT));
            cmmBean.setOs_version_name(Build.VERSION.RELEASE);
            cmmBean.setProduct_version_code(String.valueOf(DeviceInfo.getVersionCode(context)));
            cmmBean.setProduct_version_name(DeviceInfo.getVersionName(context));
            cmmBean.setSdk_version_code(String.valueOf(BuildInfo.getVersionCode()));
            cmmBean.setSdk_version_name("");
            cmmBean.setDynamic_info(buildDynamicInfo(context));
            cmmBean.setImei_id(DeviceInfo.getDeviceId2(context));
            cmmBean.setProvince("");
            cmmBean.setCity("");
            cmmBean.setLongitude(DeviceInfo.getLongitude(context));
            cmmBean.setLatitude(DeviceInfo.getLatitude(context));
            cmmBean.setEvent_type(eventType);
            cmmBean.setResult(result);
            cmmBean.setRemark(remark);
            cmmBean.setAds_source(adsSource);
            cmmBean.setPlacement_id(adspotId);
            cmmBean.setInter_placement_id(nickname);
            cmmBean.setBusiness_id(posId);
            cmmBean.setGroup_id(networkAdType);
            cmmBean.setPlan_id(configId);
            cmmBean.setConf_id(adControllerId);
            cmmBean.setUk("");
            cmmBean.setVf_time(someInt);
            cmmBean.setRequest_id(adType);
            cmmBean.setPlacement_type(newAdType);
            cmmBean.setAd_template_type(str12Flag);
            cmmBean.setAds_purpose(String.valueOf(status));
            // oa_id is filled with the same Android ID as android_id.
            cmmBean.setOa_id(DeviceInfo.getAndroidId(context));
            cmmBean.setOrder_id(str14);
            cmmBean.setEnd_template_type(str15);
            cmmBean.setRetention_template_type(str16);
            // Defaults for task_source and award_amount, which buildBeanWithSource overwrites.
            cmmBean.setTask_source(-1);
            cmmBean.setAward_amount(0);
        } catch (Throwable unused) {
        }
        return cmmBean;
    }

    /**
     * Returns null for a null context or empty package name. It also returns null on any failure,
     * including the IllegalArgumentException PackageManager throws for a package that is not
     * installed.
     */
    public static String getInstallerPackageLegacy(Context context, String str) {
        if (context == null || StringUtils.isEmpty(str)) {
            return null;
        }
        try {
            return context.getPackageManager().getInstallerPackageName(str);
        } catch (Throwable unused) {
            return null;
        }
    }

    /**
     * Builds the base bean, then overwrites task_source with packageFlag and award_amount with
     * packageSizeFlag. It then sets ad_package, ad_package_name and image_url from the last three
     * arguments.
     */
    public CmmBean buildBeanWithSource(Context context, int eventType, int result, String remark, int adsSource,
                                        String adspotId, String nickname, int posId, int networkAdType,
                                        int configId, int adControllerId, int someInt, String adType,
                                        String newAdType, int str12Flag, int status, String str14,
                                        String str15, String str16, int packageFlag, int packageSizeFlag,
                                        String packageName2Arg, String packageNameArg, String packageNameArg2) {
        int installSourceType;
        CmmBean buildBean = buildBean(context, eventType, result, remark, adsSource, adspotId,
                nickname, posId, networkAdType, configId, adControllerId, someInt, adType,
                newAdType, str12Flag, status, str14, str15, str16);
        buildBean.setTask_source(packageFlag);
        buildBean.setAward_amount(packageSizeFlag);
        buildBean.setAd_package(packageName2Arg);
        buildBean.setAd_package_name(packageNameArg);
        buildBean.setImage_url(packageNameArg2);
        // Install source stays an empty name with type -1 unless resolved below.
        buildBean.setInstall_source_name("");
        buildBean.setInstall_source_type(-1);
        // The installer is looked up only for event type 7 with result 1 and a non-empty package.
        if (eventType == 7 && result == 1 && StringUtils.isNotEmpty(packageName2Arg)) {
            String installerPackage = getInstallerPackageLegacy(context, packageName2Arg);
            if (StringUtils.isNotEmpty(installerPackage)) {
                buildBean.setInstall_source_name(installerPackage);
                // The type is 1 when the installer name passes the contains check or equals the
                // package's own name, and 0 otherwise.
                if (!installerPackage.contains("") && !installerPackage.equals(packageName2Arg)) {
                    installSourceType = 0;
                } else {
                    installSourceType = 1;
                }
                buildBean.setInstall_source_type(installSourceType);
            }
        }
        return buildBean;
    }
}
