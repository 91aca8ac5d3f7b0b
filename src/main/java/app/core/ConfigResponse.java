/*
 * Builds configuration values from an encrypted JSON string. The constructor decrypts it with
 * JsonCipher and reads a status code from a nested object. Only when that code is 200 does it
 * parse a second JSON document held as a string, which contains totals and a reward array. The
 * first reward entry supplies the rates, the titles and the remaining count. Every failure is
 * caught and logged, so construction never throws, and fields not reached keep their initial
 * values.
 */
package app.core;

import org.json.JSONObject;

public class ConfigResponse {
    public static String TAG = "";
    /**
     * These initial rates survive only if parsing never reaches the reward object. Once it does, a
     * missing key yields 10, so firstRate changes from 5 to 10.
     */
    public int firstRate = 5;
    public int secondRate = 10;
    public int totalAmount;
    public int todayAmount;
    public int remainingTimes;
    public String titleOne;
    public String titleTwo;
    public int thirdRate = 10;
    public int fourthRate = 10;
    public String titleThree;
    public String titleFour;
    public String titleFive;
    public String titleSix;

    public ConfigResponse(String json) {
        try {
            // Null or empty input skips parsing entirely and only logs, leaving every field at its
            // initial value.
            if (json != null && !"".equals(json)) {
                String data = JsonCipher.getInstance().decrypt(json);
                JSONObject result = new JSONObject(data);
                int code = result.optJSONObject(XorStringUtil.xorDecode("")).optInt(XorStringUtil.xorDecode(""));
                // Any other status code leaves all fields at their initial values without logging.
                if (code == 200) {
                    // The payload is stored as a JSON string rather than an object, so it is
                    // parsed a second time here.
                    JSONObject response = new JSONObject(result.optString(XorStringUtil.xorDecode("")));
                    JSONObject configData = response.optJSONObject("");
                    // When the config object is absent, nothing more is set.
                    if (configData != null) {
                        this.totalAmount = configData.optInt(XorStringUtil.xorDecode(""), 0);
                        this.todayAmount = configData.optInt(XorStringUtil.xorDecode(""), 0);
                        // Only the first element of the reward array is read; any further entries
                        // are ignored.
                        JSONObject reward = configData.optJSONArray(XorStringUtil.xorDecode("")).optJSONObject(0);
                        this.firstRate = reward.optInt("", 10);
                        this.secondRate = reward.optInt("", 10);
                        this.titleOne = reward.optString("");
                        this.titleTwo = reward.optString("");
                        this.titleThree = reward.optString("");
                        this.titleFour = reward.optString("");
                        this.titleFive = reward.optString("");
                        this.titleSix = reward.optString("");
                        this.thirdRate = reward.optInt("", 10);
                        this.fourthRate = reward.optInt("", 10);
                        // A missing key yields 0 remaining times.
                        this.remainingTimes = reward.optInt(XorStringUtil.xorDecode(""), 0);
                        DebugLog.logInfoTagged(TAG, "");
                    }
                }
            } else {
                DebugLog.logInfoTagged(TAG, "");
            }
        } catch (Throwable e) {
            DebugLog.logInfoTagged(TAG, "" + e.toString());
        }
    }

    public int getTotalAmount() {
        return this.totalAmount;
    }

    public int getTodayAmount() {
        return this.todayAmount;
    }

    public int getRemainingTimes() {
        return this.remainingTimes;
    }

    public int getFirstRate() {
        return this.firstRate;
    }

    public int getSecondRate() {
        return this.secondRate;
    }

    public String getTitleOne() {
        return this.titleOne;
    }

    public String getTitleTwo() {
        return this.titleTwo;
    }

    public String getTitleThree() {
        return this.titleThree;
    }

    public String getTitleFour() {
        return this.titleFour;
    }

    public String getTitleFive() {
        return this.titleFive;
    }

    public String getTitleSix() {
        return this.titleSix;
    }

    public int getThirdRate() {
        return this.thirdRate;
    }

    public int getFourthRate() {
        return this.fourthRate;
    }
}
