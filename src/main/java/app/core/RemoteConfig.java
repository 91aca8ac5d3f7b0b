/*
 * Holds remote config values with built-in defaults, filled by decrypting and parsing a server
 * string in the constructor. The data is decrypted with AesCipher and a status code is read from a
 * nested object. Only when that code is 200 is a second JSON string parsed, whose inner object
 * supplies the version bounds and whose first array element supplies the rest. A missing key
 * leaves a field at its fallback, and any failure is logged while fields set so far stay set. The
 * getters return the fields directly.
 */
package app.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * 简单说明：RemoteConfig 远端广告/活动配置结果。
 */
public class RemoteConfig {

    /**
     * Tag for every log line this class writes through DebugLog.
     */
    public static String TAG = "";
    public int sampleRate = 0;
    public int retryCount = 3;
    public int maxRetry = 5;
    public int rewardBase = 1;
    public int minBid = 100;
    public int maxBid = 200;
    public int timeoutMs = 300;
    public int versionCode = 501;
    public int startVersion;
    public int endVersion;
    public int minVersion;
    public int switchFlag = 0;
    public int enabledFlag = 1;
    public int limitFlag = 0;
    public int pageLimit = 10;
    public int stepLimit = 6;
    public int dayLimit = 6;
    public int cooldown = 8;
    public int zeroFlag = 0;
    public int extraFlag = 0;
    public int pageSize = 110;
    public int pageSizeMax = 120;
    public String titleText = XorStringUtil.xorDecode("");
    public String subtitleText = XorStringUtil.xorDecode("");
    public String buttonText = XorStringUtil.xorDecode("");
    public String hintText = XorStringUtil.xorDecode("");
    public String tipText = XorStringUtil.xorDecode("");
    public String linkText = XorStringUtil.xorDecode("");
    public String footerText = XorStringUtil.xorDecode("");
    public String shareText = XorStringUtil.xorDecode("");
    public int maxCount = 10;
    public int minCount = 0;
    public int windowSize = 2;
    public int bufferSize = 2;
    /**
     * Stays null unless the parsed config holds a non-empty string for it; isBlocked treats null
     * and empty alike.
     */
    public List<String> blockList = null;
    public int offsetDays = 8;
    public int offsetHours = 6;
    public int sampleBase = 100;
    public int sampleWindow = 30;

    /**
     * 构造函数
     *
     * @param data 要解析的数据
     */
    public RemoteConfig(String data) {
        try {
            //数据为空时保持默认值
            if (data == null || "".equals(data)) {
                DebugLog.logInfoTagged(TAG, XorStringUtil.xorDecode(""));
                return;
            }

            // Decryption and both JSON parses can throw. The catch at the end keeps whatever
            // fields were already assigned, so a config can be partly filled.
            String json = AesCipher.getInstance().decrypt(data);
            JSONObject j = new JSONObject(json);
            // optJSONObject returns null for a missing key, so a missing status object throws a
            // NullPointerException that lands in the catch.
            int code = j.optJSONObject(XorStringUtil.xorDecode("")).optInt(XorStringUtil.xorDecode(""));
            // Any code other than 200 leaves every default untouched.
            if (code == 200) {
                // The payload is itself a JSON string nested in the outer object, so it is parsed
                // a second time.
                String s = j.optString(XorStringUtil.xorDecode(""));
                JSONObject d = new JSONObject(s).optJSONObject(XorStringUtil.xorDecode(""));
                if (d != null) {
                    startVersion = d.optInt(XorStringUtil.xorDecode(""), 0);
                    endVersion = d.optInt(XorStringUtil.xorDecode(""), 0);
                    // Only element 0 is read. A missing array throws here, after the two version
                    // fields have been set.
                    j = d.optJSONArray(XorStringUtil.xorDecode("")).optJSONObject(0);
                    // Fallbacks here can differ from the field initializers. With the key absent,
                    // sampleRate becomes 1 and rewardBase 0, while a config never parsed keeps 0
                    // and 1.
                    sampleRate = j.optInt(XorStringUtil.xorDecode(""), 1);
                    offsetHours = j.optInt("", 2);
                    sampleBase = j.optInt("", 100);
                    sampleWindow = j.optInt("", 30);
                    retryCount = j.optInt(XorStringUtil.xorDecode(""), 3);
                    maxRetry = j.optInt(XorStringUtil.xorDecode(""), 5);
                    rewardBase = j.optInt(XorStringUtil.xorDecode(""), 0);
                    minBid = j.optInt(XorStringUtil.xorDecode(""), 100);
                    maxBid = j.optInt(XorStringUtil.xorDecode(""), 200);
                    timeoutMs = j.optInt(XorStringUtil.xorDecode(""), 300);
                    versionCode = j.optInt(XorStringUtil.xorDecode(""), 501);
                    minVersion = j.optInt(XorStringUtil.xorDecode(""), 0);
                    switchFlag = j.optInt(XorStringUtil.xorDecode(""), 0);
                    enabledFlag = j.optInt(XorStringUtil.xorDecode(""), 1);
                    limitFlag = j.optInt(XorStringUtil.xorDecode(""), 0);
                    pageLimit = j.optInt(XorStringUtil.xorDecode(""), 10);
                    stepLimit = j.optInt(XorStringUtil.xorDecode(""), 6);
                    dayLimit = j.optInt(XorStringUtil.xorDecode(""), 6);
                    cooldown = j.optInt(XorStringUtil.xorDecode(""), 8);
                    zeroFlag = j.optInt(XorStringUtil.xorDecode(""), 0);
                    extraFlag = j.optInt(XorStringUtil.xorDecode(""), 0);
                    pageSize = j.optInt(XorStringUtil.xorDecode(""), 110);
                    pageSizeMax = j.optInt(XorStringUtil.xorDecode(""), 120);
                    // optString yields an empty string when the key is absent, so each of these
                    // texts is replaced even then.
                    titleText = j.optString(XorStringUtil.xorDecode(""));
                    subtitleText = j.optString(XorStringUtil.xorDecode(""));
                    buttonText = j.optString(XorStringUtil.xorDecode(""));
                    hintText = j.optString(XorStringUtil.xorDecode(""));
                    tipText = j.optString(XorStringUtil.xorDecode(""));
                    linkText = j.optString(XorStringUtil.xorDecode(""));
                    footerText = j.optString(XorStringUtil.xorDecode(""));
                    shareText = j.optString(XorStringUtil.xorDecode(""));
                    maxCount = j.optInt("", 10);
                    minCount = j.optInt("", 0);
                    windowSize = j.optInt("", 2);
                    bufferSize = j.optInt("", 2);
                    String str = j.optString("");
                    // The list is only built from a non-empty string, so otherwise it remains
                    // null.
                    if (StringUtils.isNotEmpty(str)) {
                        blockList = new ArrayList<>(Arrays.asList(str.split("")));
                    }
                    offsetDays = j.optInt("", 8);
                    DebugLog.logInfoTagged(TAG, XorStringUtil.xorDecode(""));
                }
            }
        } catch (Throwable e) {
            DebugLog.logInfoTagged(TAG, XorStringUtil.xorDecode("") + e.toString());
        }
    }

    public int getFooterText() {
        return pageSize;
    }

    public int getShareText() {
        return pageSizeMax;
    }

    public String getTitleText() {
        return titleText;
    }

    public String getSubtitleText() {
        return subtitleText;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getHintText() {
        return hintText;
    }

    public String getTipText() {
        return tipText;
    }

    public String getLinkText() {
        return linkText;
    }

    public String getFooterString() {
        return footerText;
    }

    public String getShareString() {
        return shareText;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public int getMinCount() {
        return minCount;
    }

    public int getWindowSize() {
        return windowSize;
    }

    public int getBufferSize() {
        return bufferSize;
    }

    public int getOffsetDays() {
        return offsetDays;
    }

    public int getOffsetHours() {
        return offsetHours;
    }

    /**
     * Makes a new randomInRange(1, 101) draw on every call and compares it with sampleBase, rather
     * than fixing the outcome once per instance.
     */
    public boolean isInSample() {
        return DeviceIdProvider.randomInRange(1, 101) <= sampleBase;
    }

    public int getSampleWindow() {
        return sampleWindow;
    }


    public boolean isBlocked() {
        if (CollectionUtils.isNullOrEmpty(blockList)) return false;
        return blockList.contains("");
    }

    /**
     * 默认重试次数
     *
     * @return int
     */
    public int getRetryCount() {
        return retryCount;
    }

    /**
     * 全部重试次数
     *
     * @return int
     */
    public int getMaxRetry() {
        return maxRetry;
    }

    public int getMinBid() {
        return minBid;
    }

    public int getMaxBid() {
        return maxBid;
    }

    public int getTimeoutMs() {
        return timeoutMs;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public int getStartVersion() {
        return startVersion;
    }

    public int getEndVersion() {
        return endVersion;
    }

    public int getMinVersion() {
        return minVersion;
    }

    public int getSwitchFlag() {
        return switchFlag;
    }

    public int getEnabledFlag() {
        return enabledFlag;
    }

    public int getLimitFlag() {
        return limitFlag;
    }

    public int getPageLimit() {
        return pageLimit;
    }

    public int getStepLimit() {
        return stepLimit;
    }

    public int getDayLimit() {
        return dayLimit;
    }

    public int getCooldown() {
        return cooldown;
    }

}
