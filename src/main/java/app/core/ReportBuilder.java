/*
 * Assembles '|'-delimited report strings from device, app and caller values. Each method starts
 * with a caller-supplied prefix written with no separator after it, then appends fields that are
 * each followed by '|', so every result ends in '|'. buildPayload and buildPayloadNoTime share one
 * layout and differ only in where the user id comes from. buildHeaders records device and package
 * details, keeping many empty slots. joinParts writes two counts. buildExtendedPayload and
 * buildFullPayload take every value from their arguments. Fields are positional, so adding or
 * removing any append shifts every later field.
 */
package app.core;

import android.content.Context;

/**
 * Builds '|'-separated report strings.
 */
public class ReportBuilder {

    /**
     * Appended only by buildHeaders when isGzip is true; the other builders write the literal "v3"
     * directly.
     */
    private static final String SERVER_VERSION = "v3";

    public static String buildPayload(Context context, String eventCode, String channel, String msgSeq) {

        StringBuilder queryBuilder = new StringBuilder();

        // No '|' follows msgSeq, so msgSeq and the formatted time run together as the first field.
        queryBuilder.append(msgSeq);
        queryBuilder.append(DeviceInfo.formatTime(System.currentTimeMillis()));

        queryBuilder.append("|").append(eventCode).append("|");
        // Channel falls back to the CHANNEL meta-data value, then to an empty string, so this
        // field is never the text "null".
        if (channel == null) {
            channel = DeviceInfo.getMetaData(context, "CHANNEL");
            if (channel == null) {
                channel = "";
            }
        }
        queryBuilder.append(channel).append("|");

        // DeviceInfo values are appended as returned, and StringBuilder writes a null String as
        // the text "null".
        queryBuilder.append(DeviceInfo.getUserId(context)).append("|");

        queryBuilder.append(DeviceInfo.getAppId(context)).append("|");
        queryBuilder.append(DeviceInfo.getProductId(context)).append("|");
        queryBuilder.append(DeviceInfo.getProductVersion(context)).append("|");
        queryBuilder.append(DeviceInfo.getOsVersion()).append("|");
        queryBuilder.append(DeviceInfo.getOperator()).append("|");
        queryBuilder.append(DeviceInfo.getImei(context)).append("|");
        queryBuilder.append(DeviceInfo.getImsi(context)).append("|");
        // Two fixed fields, "1" then "1.0.0", sit between the IMSI and the Android ID. Counting
        // the leading msgSeq-and-time field, the result has 14 '|'-terminated fields.
        queryBuilder.append("1").append("|");
        queryBuilder.append("1.0.0").append("|");
        queryBuilder.append(IdentifierUtils.getAndroidId(context)).append("|");


        return queryBuilder.toString();
    }

    /**
     * Same layout and fallbacks as buildPayload, including the timestamp. Only the user-id field
     * differs: it comes from DeviceInfo.getCachedUserId() and needs no Context.
     */
    public static String buildPayloadNoTime(Context context, String eventCode, String channel, String msgSeq) {

        StringBuilder queryBuilder = new StringBuilder();

        queryBuilder.append(msgSeq);
        queryBuilder.append(DeviceInfo.formatTime(System.currentTimeMillis()));

        queryBuilder.append("|").append(eventCode).append("|");
        if (channel == null) {
            channel = DeviceInfo.getMetaData(context, "CHANNEL");
            if (channel == null) {
                channel = "";
            }
        }
        queryBuilder.append(channel).append("|");

        queryBuilder.append(DeviceInfo.getCachedUserId()).append("|");

        queryBuilder.append(DeviceInfo.getAppId(context)).append("|");
        queryBuilder.append(DeviceInfo.getProductId(context)).append("|");
        queryBuilder.append(DeviceInfo.getProductVersion(context)).append("|");
        queryBuilder.append(DeviceInfo.getOsVersion()).append("|");
        queryBuilder.append(DeviceInfo.getOperator()).append("|");
        queryBuilder.append(DeviceInfo.getImei(context)).append("|");
        queryBuilder.append(DeviceInfo.getImsi(context)).append("|");
        queryBuilder.append("1").append("|");
        queryBuilder.append("1.0.0").append("|");
        queryBuilder.append(IdentifierUtils.getAndroidId(context)).append("|");


        return queryBuilder.toString();
    }

    /**
     * Writes 25 '|'-terminated fields, the first being msgSeq run together with the device serial.
     * Empty slots hold positions fixed. When isGzip is true, two more fields follow: channel (null
     * becomes empty) and SERVER_VERSION.
     */
    public static String buildHeaders(Context context, String channel, String msgSeq, boolean isGzip) {
        StringBuilder queryBuilder = new StringBuilder();
        queryBuilder.append(msgSeq);
        queryBuilder.append(DeviceInfo.getDeviceSerial()).append("|");
        queryBuilder.append(DeviceInfo.getOsName()).append("|");
        queryBuilder.append(DeviceInfo.getOsVersionName(context)).append("|");
        queryBuilder.append(AppIdProvider.getAppId(context)).append("|");
        queryBuilder.append(DeviceInfo.getPackageName(context)).append("|");
        queryBuilder.append(DeviceInfo.getPackageVersion(context)).append("|");
        queryBuilder.append("").append("|");
        queryBuilder.append("").append("|");
        queryBuilder.append(DeviceInfo.getServiceProvider(context)).append("|");
        queryBuilder.append(DeviceInfo.getManufacturer()).append("|");
        queryBuilder.append("").append("|");
        queryBuilder.append("").append("|");
        // Writes 1 when the package is installed and an empty field otherwise. The ternary mixes
        // an int and a String, so the result is appended as an Object.
        queryBuilder.append(DeviceInfo.isPackageInstalled(context, "com.android.vending") ? 1 : "").append("|");
        queryBuilder.append("").append("|");
        queryBuilder.append("").append("|");
        queryBuilder.append("").append("|");
        queryBuilder.append("").append("|");
        queryBuilder.append(DeviceInfo.getDeviceModel()).append("|");
        queryBuilder.append("").append("|");
        queryBuilder.append("").append("|");
        queryBuilder.append("").append("|");
        queryBuilder.append("").append("|");
        queryBuilder.append("1").append("|");
        queryBuilder.append("").append("|");
        queryBuilder.append(DeviceInfo.getAndroidId(context)).append("|");

        if (isGzip) {
            queryBuilder.append(channel == null ? "" : channel).append("|");
            queryBuilder.append(SERVER_VERSION).append("|");
        }
        return queryBuilder.toString();
    }

    /**
     * Example: joinParts("A|", 3, 10) gives "A|3|10|". No separator is added after msgSeq itself.
     */
    public static String joinParts(String msgSeq, int sentCount, int totalCount) {
        StringBuilder queryBuilder = new StringBuilder();
        queryBuilder.append(msgSeq);
        queryBuilder.append(sentCount).append("|");
        queryBuilder.append(totalCount).append("|");
        return queryBuilder.toString();
    }

    /**
     * 上报
     */
    public static String buildExtendedPayload(String channel,
            String eventName,
            String value1,
            String value2,
            String value3,
            String password,
            String userId,
            String value4,
            String value5,
            String value6,
            String value7) {
        // channel opens the string with no separator and shares the first field with value1.
        // Unlike the other arguments, channel is not null-checked, so null writes "null". The
        // result has 15 fields.
        StringBuilder queryBuilder = new StringBuilder();

        queryBuilder.append(channel);
        queryBuilder.append(value1 == null ? "" : value1).append("|");
        queryBuilder.append("1").append("|");
        queryBuilder.append(eventName == null ? "" : eventName).append("|");
        queryBuilder.append("").append("|");
        queryBuilder.append(value2 == null ? "" : value2).append("|");
        queryBuilder.append(password == null ? "" : password).append("|");
        // value3 defaults to "1" rather than empty. The next slot is always "0", and after userId
        // come "v3" and an empty slot.
        queryBuilder.append(value3 != null ? value3 : "1").append("|");
        queryBuilder.append("0").append("|");
        queryBuilder.append(userId == null ? "" : userId).append("|");
        queryBuilder.append("v3").append("|");
        queryBuilder.append("").append("|");
        queryBuilder.append(value4 == null ? "" : value4).append("|");
        queryBuilder.append(value5 == null ? "" : value5).append("|");
        queryBuilder.append(value6 == null ? "" : value6).append("|");
        queryBuilder.append(value7 == null ? "" : value7).append("|");

        return queryBuilder.toString();

    }

    /**
     * Builds a 17-field string from arguments only. ecName is prefixed to prdVerNum in the first
     * field, and slot order does not follow parameter order. "v3" and an empty field sit between
     * imeiMd5 and imsi.
     */
    public static String buildFullPayload(String ecName,
            String userId,
            String msgSeq,
            String channel,
            String appId,
            String appVerNum,
            String prdId,
            String prdVerNum,
            String osVerNum,
            String mno,
            String ipAddr,
            String gaid,
            String networkType,
            String country,
            String imeiMd5,
            String imsi) {

        StringBuilder queryBuilder = new StringBuilder();

        queryBuilder.append(ecName);
        queryBuilder.append(prdVerNum == null ? "" : prdVerNum).append("|");
        queryBuilder.append(msgSeq == null ? "" : msgSeq).append("|");
        // A null channel becomes 1 instead of an empty field. ecName itself is not null-checked,
        // so a null ecName writes "null".
        queryBuilder.append(channel == null ? 1 : channel).append("|");
        queryBuilder.append(userId == null ? "" : userId).append("|");
        queryBuilder.append(appId == null ? "" : appId).append("|");
        queryBuilder.append(ipAddr == null ? "" : ipAddr).append("|");
        queryBuilder.append(appVerNum == null ? "" : appVerNum).append("|");
        queryBuilder.append(prdId == null ? "" : prdId).append("|");
        queryBuilder.append(osVerNum == null ? "" : osVerNum).append("|");
        queryBuilder.append(mno == null ? "" : mno).append("|");
        queryBuilder.append(gaid == null ? "" : gaid).append("|");
        queryBuilder.append(networkType == null ? "" : networkType).append("|");
        queryBuilder.append(country == null ? "" : country).append("|");
        queryBuilder.append(imeiMd5 == null ? "" : imeiMd5).append("|");
        queryBuilder.append("v3").append("|");
        queryBuilder.append("").append("|");
        queryBuilder.append(imsi == null ? "" : imsi).append("|");

        return queryBuilder.toString();
    }


}
