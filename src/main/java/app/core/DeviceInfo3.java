/*
 * Collects device, app and session fields into a ContentValues record, mostly by delegating to
 * DeviceInfo2, ConfigManager2 and SessionManager. toContentValues builds the record once and
 * caches it in values; reset drops the cache so the next call reads every getter again. channel
 * and uid are plain fields read as they stand, so they must be assigned before the record is built
 * to appear in it.
 */
package app.core;

import android.content.ContentValues;
import android.content.Context;

import java.util.TimeZone;

public class DeviceInfo3 {
    public Context context;
    public String channel;
    public String uid;
    /**
     * Cached record; null until toContentValues first runs or after reset.
     */
    public ContentValues values;

    public DeviceInfo3(Context context) {
        this.context = context;
    }

    public short getApiLevel() {
        return (short) DeviceInfo2.getSdkInt();
    }

    public String getChannel() {
        return this.channel;
    }

    public String getLanguage() {
        return DeviceInfo2.getLanguage(this.context);
    }

    public String getUid() {
        return this.uid;
    }

    public String getBrand() {
        return DeviceInfo2.getBrand();
    }

    /**
     * Whole seconds since the epoch, truncated: 12,345 ms gives 12.
     */
    public int getTimestamp() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    public String getConfigKey() {
        return SessionManager.getInstance().configKey;
    }

    public String getModel() {
        return DeviceInfo2.getModel();
    }

    public void reset() {
        this.values = null;
    }

    public ContentValues toContentValues() {
        // Built only when no cached record exists, so later changes to channel, uid or the device
        // state are not seen until reset is called.
        if (this.values == null) {
            this.values = new ContentValues();
            this.values.put("_cmid", getCmid());
            this.values.put("_xaid", getXaid());
            this.values.put("_mcc", Short.valueOf(getMcc()));
            this.values.put("_mnc", Short.valueOf(getMnc()));
            this.values.put("_version_sdk", getSdkVersion());
            this.values.put("_version_app", Integer.valueOf(getAppVersion()));
            this.values.put("_channel", getChannel());
            this.values.put("_language", getLanguage());
            this.values.put("_brand", getBrand());
            this.values.put("_model", getModel());
            this.values.put("_timezone", getTimezone());
            this.values.put("_package", getPackageName());
            this.values.put("_osver", getOsVersion());
            this.values.put("_os", Byte.valueOf(getOs()));
            this.values.put("_api_level", Short.valueOf(getApiLevel()));
            this.values.put("_uid", getUid());
        }
        return this.values;
    }

    public String getTimezone() {
        TimeZone timeZone = TimeZone.getDefault();
        return timeZone.getID();
    }

    public String getXaid() {
        return DeviceInfo2.getAndroidId(this.context);
    }

    public short getMnc() {
        return DeviceInfo2.getMobileNetworkCode(this.context);
    }

    public String getPackageName() {
        return this.context.getPackageName();
    }

    public String getSdkVersion() {
        return ConfigManager2.getSdkVersion();
    }

    public String getOsVersion() {
        return DeviceInfo2.getOsVersion();
    }

    public int getAppVersion() {
        return DeviceInfo2.getVersionCode(this.context);
    }

    /**
     * Returns a fixed value without querying anything; getMcc and getOs likewise return fixed
     * values.
     */
    public String getCmid() {
        return "";
    }

    public short getMcc() {
        return 0;
    }

    public byte getOs() {
        return 1;
    }
}
