/*
 * User and device profile row for the ods_common base info table. The constructor takes the device
 * build and OS values from android.os.Build. When both context and config exist, makeUp adds the
 * application key, channel, country, language, tablet flag, network, resolution and SIM operator,
 * and makeMacData runs only when config.enabled is false. Because the base constructor already
 * calls the override, makeUp can run twice, and the later call sets the final values.
 */
package com.galnovel.entity;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.core.ErrorLogger;
import app.core.AppUtils2;
import app.core.ColumnOption;
import app.core.RequestConfig;
import app.core.StatsManager;
import app.core.TableOption;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * 用户数据
 */
@TableOption(db = "ods_common", tbl = "ods_common_user_base_info_1", version = 7)
public class UserEntity extends BasicEntity {

    /**
     * 应用 ID
     */
    @ColumnOption(index = 13, isNull = true)
    public String usr_id;

    /**
     * Initialised after the base constructor returns, so each instance gets one random UUID.
     */
    @ColumnOption(index = 33, isNull = true)
    public String request_id = UUID.randomUUID().toString();

    /**
     * 用户渠道号
     */
    @ColumnOption(index = 14, isNull = true)
    public String channel_code;

    /**
     * 用户国家编号
     */
    @ColumnOption(index = 15, isNull = true)
    public String country_code_client;

    /**
     * 用户省份
     */
    @ColumnOption(index = 16, isNull = true)
    public String province;

    /**
     * 用户城市
     */
    @ColumnOption(index = 17, isNull = true)
    public String city;

    /**
     * 经度
     */
    @ColumnOption(index = 18, isNull = true)
    public String longitude;

    /**
     * 纬度
     */
    @ColumnOption(index = 19, isNull = true)
    public String latitude;

    /**
     * 用户系统语言
     */
    @ColumnOption(index = 20, isNull = true)
    public String language;

    /**
     * 用户机型品牌
     */
    @ColumnOption(index = 21, isNull = true)
    public String brand;

    /**
     * 用户机型
     */
    @ColumnOption(index = 22, isNull = true)
    public String model;

    /**
     * 机型类型 1手机 2平板
     */
    @ColumnOption(index = 23, isNull = true)
    public int model_type;

    /**
     * 用户联网方式
     */
    @ColumnOption(index = 24, isNull = true)
    public String network_type;

    /**
     * 用户屏幕分辨率
     */
    @ColumnOption(index = 25, isNull = true)
    public String resolution;

    /**
     * 运营商名称
     */
    @ColumnOption(index = 26, isNull = true)
    public String operator;

    /**
     * 操作系统平台
     */
    @ColumnOption(index = 27, isNull = true)
    public int platform;

    /**
     * 操作系统版本号
     */
    @ColumnOption(index = 28, isNull = true)
    public String os_version_code;

    /**
     * 操作系统版本名称
     */
    @ColumnOption(index = 29, isNull = true)
    public String os_version_name;

    /**
     * 商务SDK版本
     */
    @ColumnOption(index = 30, isNull = true)
    public String biz_sdk_version;

    @ColumnOption(index = 31, isNull = true)
    public String fb_install;

    @ColumnOption(index = 32, isNull = true)
    public String oa_id;

    @ColumnOption(index = 34, isNull = true)
    public String user_id;

    @ColumnOption(index = 35, isNull = true)
    public String mac;

    @ColumnOption(index = 36, isNull = true)
    public String installer;

    /**
     * Convenience form that takes the context and config from the StatsManager singleton.
     */
    public UserEntity(String applicationKey, String channelCode, String fb) {
        this(StatsManager.getInstance().context, StatsManager.getInstance().adConfig, applicationKey, channelCode, fb);
    }

    public UserEntity(Context context, RequestConfig config, String applicationKey, String channelCode, String fb) {
        super(context, config, applicationKey, 7, 7);
        // Overwritten by makeUp below whenever context and config are both non-null, so
        // channelCode only survives without them; a config name of "a1" wins over channelCode
        // "b2".
        this.channel_code = TextUtils.isEmpty(channelCode) ? null : channelCode;
        this.province = null;
        this.city = null;
        this.longitude = null;
        this.latitude = null;
        this.brand = Build.BRAND;
        this.model = Build.MODEL;
        // The constant 1 is written for every instance.
        this.platform = 1;
        this.os_version_code = Build.VERSION.SDK;
        this.os_version_name = Build.VERSION.RELEASE;
        this.biz_sdk_version = null;
        this.user_id = AppUtils2.getConstId(context);
        this.fb_install = TextUtils.isEmpty(fb) ? null : fb;
        // Both checks are needed because makeUp dereferences context and config directly.
        if (null != context && null != config) {
            makeUp(context, config, applicationKey);
        }
        // MAC and installer are collected only when config exists and its enabled flag is false;
        // otherwise both stay null.
        if (null != config && !config.enabled && null != context) {
            makeMacData(context);
        }
    }

    /**
     * Reached only from the constructor; its results go to mac and installer.
     */
    private void makeMacData(Context context) {
        // This default is kept when no wlan0 interface is found on API 24+ or when reading the
        // file fails on API 23.
        String strMacAddr = "02:00:00:00:00:00";
        // The source depends on API level: below 23 it is the WifiManager connection info, at 23
        // the sysfs wlan0 address file, and at 24 and above the NetworkInterface list.
        if (Build.VERSION.SDK_INT < 23) {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            strMacAddr = wifiInfo.getMacAddress();
        } else if (Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT < 24) {
            try {
                // Only the first line of the file is used as the address.
                BufferedReader reader = new BufferedReader(new FileReader(new File("/sys/class/net/wlan0/address")));
                strMacAddr = reader.readLine();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (Build.VERSION.SDK_INT >= 24) {
            try {
                List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
                for (NetworkInterface nif : all) {
                    // Other interfaces are skipped; the loop ends at the first wlan0.
                    if (!nif.getName().equalsIgnoreCase("wlan0")) {
                        continue;
                    }
                    byte[] macBytes = nif.getHardwareAddress();
                    // A wlan0 with no hardware address yields an empty string instead of the
                    // default.
                    if (macBytes == null) {
                        strMacAddr = "";
                        break;
                    }
                    StringBuilder res1 = new StringBuilder();
                    for (byte b : macBytes) {
                        // Each byte becomes two uppercase hex digits plus a colon, e.g. bytes
                        // 0x0A,0xFF give "0A:FF:", and the trailing colon is removed below to give
                        // "0A:FF".
                        res1.append(String.format("%02X:", b));
                    }
                    if (res1.length() > 0) {
                        res1.deleteCharAt(res1.length() - 1);
                    }
                    strMacAddr = res1.toString();
                    break;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        this.mac = strMacAddr;
        // Set on every call, whichever MAC branch ran.
        this.installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
    }

    public String getRequest_id() {
        return request_id;
    }

    @Override
    public void makeUp(Context context, RequestConfig config, String applicationKey) {
        super.makeUp(context, config, applicationKey);
        // usr_id holds the application key, or null when it is empty; channel_code is replaced by
        // the config name.
        this.usr_id = TextUtils.isEmpty(applicationKey) ? null : applicationKey;
        this.oa_id = TextUtils.isEmpty(config.channel) ? null : config.channel;
        this.channel_code = TextUtils.isEmpty(config.name) ? null : config.name;

        // Country prefers the SIM's ISO code in upper case, e.g. "cn" becomes "CN"; an empty
        // result or a thrown error falls back to the default locale's country.
        String country = null;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (null != telephonyManager) {
                country = telephonyManager.getSimCountryIso().toUpperCase();
            }
        } catch (Throwable e) {
            ErrorLogger.logException(e);
        }
        if (TextUtils.isEmpty(country)) {
            country = Locale.getDefault().getCountry().toUpperCase();
        }
        this.country_code_client = country;

        this.language = AppUtils2.getLanguage(context);
        // 2 for a tablet and 1 otherwise, matching the field's documented phone/tablet codes.
        this.model_type = AppUtils2.isTablet(context) ? 2 : 1;
        this.network_type = AppUtils2.getNetworkType(context);
        this.resolution = AppUtils2.getResolution(context);
        // The operator name is null when no telephony service is returned.
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        this.operator = (telephonyManager != null) ? telephonyManager.getSimOperatorName() : null;
    }
}
