/*
 * Parses one JSON string into twenty-two optional arrays, each read from a key produced by
 * XorStringUtil.xorDecode, and exposes them through plain getters. Parsing happens once in the
 * constructor and fields are assigned in order, so a failure partway leaves the earlier arrays set
 * and the rest null. Errors are logged under LOG_TAG and never rethrown, so callers must treat any
 * getter result as possibly null.
 */
package app.core;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonArrayConfig {
    /**
     * This tag is passed to every log call in this class.
     */
    public static final String LOG_TAG = "";
    public JSONArray eighteenthArray;
    public JSONArray eighthArray;
    public JSONArray eleventhArray;
    public JSONArray fifteenthArray;
    public JSONArray fifthArray;
    public JSONArray firstArray;
    public JSONArray fourteenthArray;
    public JSONArray fourthArray;
    public JSONArray ninteenthArray;
    public JSONArray ninthArray;
    public JSONArray secondArray;
    public JSONArray sevententhArray;
    public JSONArray seventhArray;
    public JSONArray sixteenthArray;
    public JSONArray sixthArray;
    public JSONArray tenthArray;
    public JSONArray thirdArray;
    public JSONArray thirteenthArray;
    public JSONArray twentiethArray;
    public JSONArray twelfArray;
    public JSONArray twentyFirstArray;
    public JSONArray twentySecondArray;

    public JsonArrayConfig(String json) {
        try {
            // Null or empty input logs and returns early, which leaves every array null.
            if (TextUtils.isEmpty(json)) {
                DebugLog.logInfoTagged(LOG_TAG, XorStringUtil.xorDecode(""));
                return;
            }
            // The raw input is logged in full at debug level before parsing.
            DebugLog.logDebugTagged(LOG_TAG, XorStringUtil.xorDecode("") + json);
            // Malformed JSON throws here before any field is assigned, and control moves to the
            // catch below.
            JSONObject jSONObject = new JSONObject(json);
            // optJSONArray returns null when the key is absent or its value is not an array, so a
            // missing key does not stop parsing.
            this.firstArray = jSONObject.optJSONArray(XorStringUtil.xorDecode(""));
            this.secondArray = jSONObject.optJSONArray(XorStringUtil.xorDecode(""));
            this.thirdArray = jSONObject.optJSONArray(XorStringUtil.xorDecode(""));
            this.fourthArray = jSONObject.optJSONArray(XorStringUtil.xorDecode(""));
            this.fifthArray = jSONObject.optJSONArray(XorStringUtil.xorDecode(""));
            this.sixthArray = jSONObject.optJSONArray(XorStringUtil.xorDecode(""));
            this.seventhArray = jSONObject.optJSONArray(XorStringUtil.xorDecode(""));
            this.eighthArray = jSONObject.optJSONArray(XorStringUtil.xorDecode(""));
            this.ninthArray = jSONObject.optJSONArray(XorStringUtil.xorDecode(""));
            this.tenthArray = jSONObject.optJSONArray(XorStringUtil.xorDecode(""));
            this.eleventhArray = jSONObject.optJSONArray(XorStringUtil.xorDecode(""));
            this.twelfArray = jSONObject.optJSONArray(XorStringUtil.xorDecode(""));
            this.thirteenthArray = jSONObject.optJSONArray(XorStringUtil.xorDecode(""));
            this.fourteenthArray = jSONObject.optJSONArray(XorStringUtil.xorDecode(""));
            // Unlike the other keys, this one uses getJSONArray, which throws when the key is
            // missing or is not an array. That jumps to the catch, so the first fourteen arrays
            // stay set and the fifteenth through twenty-second stay null.
            this.fifteenthArray = jSONObject.getJSONArray(XorStringUtil.xorDecode(""));
            this.sixteenthArray = jSONObject.optJSONArray(XorStringUtil.xorDecode(""));
            this.sevententhArray = jSONObject.optJSONArray(XorStringUtil.xorDecode(""));
            this.eighteenthArray = jSONObject.optJSONArray(XorStringUtil.xorDecode(""));
            this.ninteenthArray = jSONObject.optJSONArray(XorStringUtil.xorDecode(""));
            this.twentiethArray = jSONObject.optJSONArray(XorStringUtil.xorDecode(""));
            this.twentyFirstArray = jSONObject.optJSONArray(XorStringUtil.xorDecode(""));
            this.twentySecondArray = jSONObject.optJSONArray(XorStringUtil.xorDecode(""));
        } catch (Throwable th) {
            DebugLog.logInfoTagged(LOG_TAG, XorStringUtil.xorDecode("") + th.toString());
        }
    }

    /**
     * Each getter returns the parsed array or null without copying it, so changes made through a
     * returned array are seen by every other caller.
     */
    public JSONArray getFirstArray() {
        return this.firstArray;
    }

    public JSONArray getSecondArray() {
        return this.secondArray;
    }

    public JSONArray getThirdArray() {
        return this.thirdArray;
    }

    public JSONArray getFourthArray() {
        return this.fourthArray;
    }

    public JSONArray getFifthArray() {
        return this.fifthArray;
    }

    public JSONArray getSixthArray() {
        return this.sixthArray;
    }

    public JSONArray getSeventhArray() {
        return this.seventhArray;
    }

    public JSONArray getEighthArray() {
        return this.eighthArray;
    }

    public JSONArray getNinthArray() {
        return this.ninthArray;
    }

    public JSONArray getTenthArray() {
        return this.tenthArray;
    }

    public JSONArray getEleventhArray() {
        return this.eleventhArray;
    }

    public JSONArray getTwelfthArray() {
        return this.twelfArray;
    }

    public JSONArray getThirteenthArray() {
        return this.thirteenthArray;
    }

    public JSONArray getFourteenthArray() {
        return this.fourteenthArray;
    }

    public JSONArray getFifteenthArray() {
        return this.fifteenthArray;
    }

    public JSONArray getSixteenthArray() {
        return this.sixteenthArray;
    }

    public JSONArray getSeventeenthArray() {
        return this.sevententhArray;
    }

    public JSONArray getEighteenthArray() {
        return this.eighteenthArray;
    }

    public JSONArray getNineteenthArray() {
        return this.ninteenthArray;
    }

    public JSONArray getTwentiethArray() {
        return this.twentiethArray;
    }

    public JSONArray getTwentyFirstArray() {
        return this.twentyFirstArray;
    }

    public JSONArray getTwentySecondArray() {
        return this.twentySecondArray;
    }
}
