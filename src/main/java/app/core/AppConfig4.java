/*
 * Holds app, device and session attributes, filled in through the nested Builder. A caller creates
 * a Builder with a Context, chains any of its setters, then calls build(). build() runs the
 * constructor, which copies each builder field into the matching public field. Fields never set
 * stay null, and no setter checks its argument. The Context stays on the Builder and is not copied
 * into the built object. Every field on both classes is public, so code can change values after
 * build() without going through the Builder.
 */
package app.core;

import android.content.Context;

public class AppConfig4 {
    public String channel;
    public String appId;
    public String appVersion;
    public String appName;
    public String imei;
    public String androidId;
    public SessionInfo session;

    public String manufacturer;
    public String model;
    public String osVersion;

    public String brand;
    public String deviceId;
    public String sdkVersion;
    public String carrier;

    public String locale;
    public String network;

    /**
     * Copies each builder value by reference when the object is built. Setter calls made on the
     * same Builder afterwards do not reach this instance. The SessionInfo reference is shared with
     * the builder rather than copied.
     */
    public AppConfig4(Builder builder) {
        channel = builder.channel;
        appId = builder.appId;
        appVersion = builder.appVersion;
        appName = builder.appName;
        imei = builder.imei;
        androidId = builder.androidId;
        session = builder.session;
        manufacturer = builder.manufacturer;
        model = builder.model;
        osVersion = builder.osVersion;

        brand = builder.brand;
        deviceId = builder.deviceId;
        sdkVersion = builder.sdkVersion;
        carrier = builder.carrier;
        locale = builder.locale;
        network = builder.network;
    }

    /**
     * Mutable, chainable builder: each setter stores its argument and returns this. One Builder
     * can therefore produce several AppConfig4 objects, each capturing the values set so far.
     */
    public static class Builder {
        public Context context;
        public String appId;
        public String appName;
        public String appVersion;
        public String osVersion;
        public String manufacturer;
        public String model;
        public String imei;
        public String androidId;
        public String network;
        public String brand;
        public String deviceId;
        public String sdkVersion;
        public String carrier;
        public String locale;
        public String channel;

        public SessionInfo session;

        /**
         * The Context is required up front but is only stored here; build() does not read it.
         */
        public Builder(Context context) {
            this.context = context;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public Builder setOsVersion(String osVersion) {
            this.osVersion = osVersion;
            return this;
        }

        public Builder setManufacturer(String manufacturer) {
            this.manufacturer = manufacturer;
            return this;
        }

        public Builder setModel(String model) {
            this.model = model;
            return this;
        }

        public Builder setImei(String imei) {
            this.imei = imei;
            return this;
        }

        public Builder setAndroidId(String androidId) {
            this.androidId = androidId;
            return this;
        }

        public Builder setNetwork(String network) {
            this.network = network;
            return this;
        }

        public Builder setBrand(String brand) {
            this.brand = brand;
            return this;
        }

        public Builder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder setSdkVersion(String sdkVersion) {
            this.sdkVersion = sdkVersion;
            return this;
        }

        public Builder setCarrier(String carrier) {
            this.carrier = carrier;
            return this;
        }

        public Builder setLocale(String locale) {
            this.locale = locale;
            return this;
        }

        /**
         * Stores the session object itself, so the built config refers to this same instance.
         */
        public Builder setSession(SessionInfo session) {
            this.session = session;
            return this;
        }


        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        /**
         * Can be called more than once. Each call yields a new AppConfig4 with the builder's
         * current values, and unset fields are null.
         */
        public AppConfig4 build() {
            return new AppConfig4(this);
        }
    }
}
