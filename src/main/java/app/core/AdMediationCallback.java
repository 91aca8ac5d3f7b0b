/*
 * Relays mediation ad callbacks to two reporters: each method sends a detailed event through
 * EventReporter, then a per-type tally through AdStatManager. The constructor ignores its manager.
 */
package app.core;

public class AdMediationCallback implements AdSdkManager.ClickEventListener {
    public AdMediationCallback(MediationAdManager manager) {}

    @Override
    public void reportRequest(String page, String type, String resultType, String code, String reason, String token,
                              String msg) {
        EventReporter.getInstance().reportEvent("request_mediation2ads", "303", 1, page, type, resultType, reason,
                code, token, null, 0f, null, 0, msg);
        AdStatManager.getInstance().reportRequest(type, resultType, reason, null);
    }

    @Override
    public void reportFill(String page, String type, String resultType, String code, String reason, boolean result,
                           float ttl, String token, String msg) {
        EventReporter.getInstance().reportEvent("fill_ads2mediation", "305", 1, page, type, resultType, reason, code,
                token, result ? "1" : "0", ttl, null, 0, msg);
        // A plain fill passes "1" and an empty token to the tally, while reportFillWithRule passes
        // "0" and the real token.
        AdStatManager.getInstance().reportFill(type, resultType, reason, null, "1", "", ttl);
    }

    @Override
    public void reportFillWithRule(String page, String type, String resultType, String code, String reason,
                                   boolean ruleFilter, boolean result, float ttl, String token, String channelCode,
                                   String msg) {
        // filter stays 2 on success or when the token equals the no-fill, timeout or network code,
        // and any other failure gives 0. Example: result false with the timeout code keeps 2.
        int filter = 2;
        if (!result && !AdError2.ERROR_NO_FILL.getCode().equals(token)
            && !AdError2.ERROR_TIMEOUT.getCode().equals(token) && !AdError2.ERROR_NETWORK.getCode().equals(token)) {
            filter = 0;
        }

        // The channel code takes the slot where reportFill sends the token, and the token moves to
        // a later argument.
        EventReporter.getInstance().reportEvent("fill_ads2mediation", "305", filter, page, type, resultType, reason,
                code, channelCode, ruleFilter ? "1" : "0", ttl, token, 0, msg);
        AdStatManager.getInstance().reportFill(type, resultType, reason, null, "0", token, ttl);
    }
}
