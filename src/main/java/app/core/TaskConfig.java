/*
 * Parses a task configuration from a JSON string in its constructor and exposes it through fields
 * and getters. Keys come from XorStringUtil.xorDecode at run time, except pkg and a few literal
 * keys. Missing strings default to empty, ints to 0 and arrays to null. A failure is logged and
 * leaves later fields at their Java defaults.
 */
package app.core;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 类描述：TaskConfig
 */
public class TaskConfig {

    public static final String TAG = "";
    public static final String keyTitle = XorStringUtil.xorDecode("");
    public static final String keyDesc = XorStringUtil.xorDecode("");
    public static final String keyIcon = XorStringUtil.xorDecode("");
    public static final String keyAction = XorStringUtil.xorDecode("");
    public static final String keyUrl = XorStringUtil.xorDecode("");
    public static final String keyExtra = XorStringUtil.xorDecode("");

    public String title;
    public String subtitle;
    public String desc;
    public String iconUrl;
    /**
     * Six arrays taken from the JSON; each is null when its key is absent or its value is not an
     * array.
     */
    public JSONArray itemsA;
    public JSONArray itemsB;
    public JSONArray itemsC;
    public JSONArray itemsD;
    public JSONArray itemsE;
    public JSONArray itemsF;
    public String pkg;
    public String buttonText;
    public String tag;
    public String footer;
    public String actionUrl;
    public String extra;
    /**
     * 0 when the key is missing or its value cannot be converted to an int.
     */
    public int rewardType;
    public String remark;
    /**
     * startTime, endTime, remark and status have no getters and are read through their public
     * fields.
     */
    public int startTime;
    public int endTime;
    public String status;

    /**
     * Exceptions from parsing are caught and logged here, so construction itself does not fail on
     * bad input.
     */
    public TaskConfig(String result) {
        try {
            // Null or empty input is only logged, so every string field stays null rather than
            // empty.
            if (TextUtils.isEmpty(result)) {
                DebugLog.logInfoTagged(TAG,XorStringUtil.xorDecode(""));
            } else {
                DebugLog.logDebugTagged(TAG,XorStringUtil.xorDecode("") + result);
                // Text that is not a JSON object throws here, skipping every assignment below.
                JSONObject json = new JSONObject(result);
                // opt calls fall back to their default instead of throwing; {"pkg":5} gives pkg
                // "5" because optString converts non-string values.
                this.title = json.optString(XorStringUtil.xorDecode(""), "");
                this.subtitle = json.optString(XorStringUtil.xorDecode(""), "");
                this.desc = json.optString(XorStringUtil.xorDecode(""), "");
                this.pkg = json.optString("pkg", "");
                this.iconUrl = json.optString(XorStringUtil.xorDecode(""), "");
                this.actionUrl = json.optString(XorStringUtil.xorDecode(""), "");
                this.extra = json.optString("", "");
                this.rewardType = json.optInt(XorStringUtil.xorDecode(""), 0);
                this.buttonText = json.optString(XorStringUtil.xorDecode(""), "");
                this.tag = json.optString(XorStringUtil.xorDecode(""), "");
                this.footer = json.optString(XorStringUtil.xorDecode(""), "");
                this.itemsA = json.optJSONArray(XorStringUtil.xorDecode(""));
                this.itemsB = json.optJSONArray(XorStringUtil.xorDecode(""));
                this.itemsC = json.optJSONArray(XorStringUtil.xorDecode(""));
                this.itemsD = json.optJSONArray(XorStringUtil.xorDecode(""));
                this.itemsE = json.optJSONArray(XorStringUtil.xorDecode(""));
                this.itemsF = json.optJSONArray(XorStringUtil.xorDecode(""));
                this.startTime = json.optInt("");
                this.endTime = json.optInt("");
                this.remark = json.optString("");
                this.status = json.optString("");
            }
        } catch (Throwable throwable) {
            // Fields assigned before the failure keep their values; later ones stay null or 0.
            DebugLog.logInfoTagged(TAG,XorStringUtil.xorDecode("") + throwable.toString());
        }

    }

    /**
     * Null when the input was empty or parsing failed before this field was set, otherwise at
     * least an empty string.
     */
    public String getTitle() {
        return this.title;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public String getDesc() {
        return this.desc;
    }

    public String getPkg() {
        return this.pkg;
    }

    public String getIconUrl() {
        return this.iconUrl;
    }

    public String getActionUrl() {
        return this.actionUrl;
    }

    public String getExtra() {
        return this.extra;
    }

    public String getButtonText() {
        return this.buttonText;
    }

    public String getTag() {
        return this.tag;
    }

    public String getFooter() {
        return this.footer;
    }

    /**
     * Null whenever the key was absent or not an array, unlike the string getters.
     */
    public JSONArray getItemsA() {
        return this.itemsA;
    }

    public JSONArray getItemsB() {
        return this.itemsB;
    }

    public JSONArray getItemsC() {
        return this.itemsC;
    }

    public JSONArray getItemsD() {
        return this.itemsD;
    }

    public JSONArray getItemsE() {
        return this.itemsE;
    }

    public JSONArray getItemsF() {
        return this.itemsF;
    }

}
