/*
 * Shared base record for stats rows: the constructor stamps the creation time and date in UTC+8
 * and the two schema versions. When a RequestConfig is given, makeUp then fills the identity and
 * version columns from it and from the app package. Subclasses override makeUp, and because this
 * constructor calls it, their override runs before their own field initialisers do.
 */
package com.galnovel.entity;

import android.content.Context;
import android.text.TextUtils;

import app.core.ErrorLogger;
import app.core.AppUtils2;
import app.core.ColumnOption;
import app.core.RequestConfig;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 基础数据类
 */
public class BasicEntity {

    /**
     * 日志时间 yyyy-MM-dd HH:mm:ss
     */
    @ColumnOption(index = 0, isNull = true)
    public String log_time;

    /**
     * 日志日期 yyyy-MM-dd
     */
    @ColumnOption(index = 1, isNull = true)
    public String create_date;

    /**
     * API 版本号
     */
    @ColumnOption(index = 2)
    public String sdk_version_code;

    /**
     * API 版本名称
     */
    @ColumnOption(index = 3)
    public String sdk_version_name;

    /**
     * App 版本号
     */
    @ColumnOption(index = 4, isNull = true)
    public String product_version_code;

    /**
     * App 版本名称
     */
    @ColumnOption(index = 5, isNull = true)
    public String product_version_name;

    /**
     * 服务端版本
     */
    @ColumnOption(index = 6)
    public int service_version;

    /**
     * 数据结构版本
     */
    @ColumnOption(index = 7)
    public int data_version;

    /**
     * Filled by makeUp from RequestConfig.token, not read from the device here.
     */
    @ColumnOption(index = 8, isNull = true)
    public String imei_id;

    /**
     * Android id
     */
    @ColumnOption(index = 9, isNull = true)
    public String android_id;

    /**
     * Google ID
     */
    @ColumnOption(index = 10, isNull = true)
    public String google_id;

    /**
     * Falls back to AppUtils2.getDeviceId when the config's placement is empty.
     */
    @ColumnOption(index = 11)
    public String bat_id;

    @ColumnOption(index = 12, isNull = true)
    public String appkey;

    public BasicEntity(Context context, RequestConfig data, String applicationKey,
                       int service_version, int data_version) {
        //日志时间 yyyy-MM-dd HH:mm:ss
        long time = System.currentTimeMillis();
        // The empty string is kept if formatting throws; both formats use the same captured time,
        // so log_time and create_date describe the same instant.
        String timeStr = "";
        try {
            Date resultData = new Date(time);
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            // A fixed UTC+8 zone regardless of device settings, so an event just after 16:00 UTC
            // is already dated the following day.
            sf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            timeStr = sf.format(resultData);
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        log_time = timeStr;

        //日志日期 yyyy-MM-dd
        String dateStr = "";
        try {
            Date resultData = new Date(time);
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            sf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            dateStr = sf.format(resultData);
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        create_date = dateStr;
        this.service_version = service_version;
        this.data_version = data_version;
        if (null != data) {
            makeUp(context, data, applicationKey);
        }
    }

    /**
     * Maps config fields onto columns: android_id comes from config.url, the SDK version pair from
     * type and title via String.valueOf, and the app version pair from the package via AppUtils2.
     */
    public void makeUp(Context context, RequestConfig config, String applicationKey) {
        imei_id = config.token;
        android_id = config.url;
        sdk_version_code = String.valueOf(config.type);
        sdk_version_name = String.valueOf(config.title);
        product_version_code = String.valueOf(AppUtils2.getVersionCode(context));
        product_version_name = AppUtils2.getVersionName(context);

        google_id = TextUtils.isEmpty(config.source) ? null : config.source;
        bat_id = TextUtils.isEmpty(config.placement) ? AppUtils2.getDeviceId(context) : config.placement;
        appkey = config.appKey;
    }
}
