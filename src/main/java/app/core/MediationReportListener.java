/*
 * Forwards ad mediation lifecycle callbacks to reporting: each ExposureEventListener method sends
 * one EventReporter event with a fixed event name and code, and several also notify AdStatManager.
 * Both reporters are fetched as singletons on every call, and the listener keeps no state of its
 * own, so nothing here depends on the order of callbacks. The third argument to report is a flag
 * that is usually 1; it is chosen from adType in reportFill, from success in reportShow, and fixed
 * at 0 in reportShowFinish.
 */
package app.core;

public class MediationReportListener implements AdMediation.ExposureEventListener {
  public MediationReportListener(ApiFactory factory) {

  }

  @Override public void reportRequest(String param, String posid, String adType, int status,
      String errorReason) {
    EventReporter reporter = EventReporter.getInstance();
    reporter.report("request_sdk2mediation", "301", 1,
        param,
        posid,
        null,
        null,
        null,
        adType,
        null,
        0,
        null,
        status,
        errorReason);
    // Besides the event, records a mediation load in AdStatManager with only the position id
    // filled in.
    AdStatManager.getInstance().reportMediateLoad(posid, "", "", null, "1", "", 0);
  }

  @Override public void reportFill(String param, String posid, float price, String adType,
      String adSource, int status, String errorReason) {
    EventReporter reporter = EventReporter.getInstance();
    // The flag is 2 when adType equals the code of either AdError2.SPECIAL_FILL or
    // SPECIAL_FILL_SECOND, and 0 otherwise; adType is also passed further down, next to the price.
    reporter.report("fill_mediation2sdk", "306",
        AdError2.SPECIAL_FILL.getCode().equals(adType) || AdError2.SPECIAL_FILL_SECOND.getCode()
            .equals(adType) ? 2 : 0,
        param,
        posid,
        null,
        null,
        null,
        adSource,
        null,
        price,
        adType,
        status,
        errorReason);
    // Records the fill under the position id with "0" and the adType, while reportFillResult
    // records "1" with adType and placeholder in the leading slots.
    AdStatManager.getInstance().reportMediateFill(posid, "", "", null, "0", adType, 0);
  }

  @Override public void reportClose(String param, String posid, String adType, String adSource,
      String placeholder, String sdk, int status, String errorReason) {
    EventReporter reporter = EventReporter.getInstance();
    // Close events go only to EventReporter; nothing is sent to AdStatManager.
    reporter.report("close_finish", "315", 1,
        param,
        posid,
        adType,
        placeholder,
        adSource,
        sdk,
        null,
        status,
        null,
        errorReason);
  }

  @Override public void reportRewardFinish(String param, String posid, String adType,
      String adSource, String placeholder, String sdk, int status, String errorReason) {
    EventReporter reporter = EventReporter.getInstance();
    reporter.report("reward_finish", "314",
        1,
        param,
        posid,
        adType,
        placeholder,
        adSource,
        sdk,
        null,
        status,
        null,
        errorReason);
    // A finished reward is also counted through AdStatManager.reportRewardVideo with "1".
    AdStatManager.getInstance().reportRewardVideo(posid, adType, placeholder, null, "1", "", 0);
  }

  @Override public void reportClickFinish(String param, String posid, String adType,
      String adSource, String placeholder, String sdk, String logInfo, int status,
      String errorReason) {
    EventReporter reporter = EventReporter.getInstance();
    reporter.report("click_finish", "313",
        1,
        param,
        posid,
        adType,
        placeholder,
        adSource,
        sdk,
        null,
        logInfo,
        status,
        null,
        errorReason);

    // A click is also counted through AdStatManager.reportClick under the position id, ad type and
    // placeholder.
    AdStatManager.getInstance().reportClick(posid, adType, placeholder, null, null);
  }

  @Override public void reportShowFinishEnd(String param, String posid, String adType,
      String adSource, String placeholder, String sdk, String logInfo, String spend, int status,
      String errorReason) {
    EventReporter reporter = EventReporter.getInstance();
    // Shares the event name and code 312 with reportShowFinish, but this variant uses flag 1,
    // passes spend, and also counts a show in AdStatManager.
    reporter.report("showfinish_mediation2sdk", "312",
        1,
        param,
        posid,
        adType,
        placeholder,
        adSource,
        sdk,
        null,
        logInfo,
        status,
        spend,
        errorReason);
    AdStatManager.getInstance().reportShow(posid, adType, placeholder, null, null);
  }

  @Override public void reportFillResult(String param, String posid, String adType, String adSource,
      String placeholder, boolean result, float price, String adStart, int status,
      String errorReason) {
    EventReporter reporter = EventReporter.getInstance();
    // Uses the same event name and code as reportFill, but with a fixed flag of 1 and a price of
    // 0.
    reporter.report("fill_mediation2sdk", "306",
        1,
        param,
        posid,
        adType,
        placeholder,
        adSource,
        adStart,
        null,
        0f,
        null,
        status,
        errorReason);
    AdStatManager.getInstance().reportMediateFill(posid, adType, placeholder, null, "1", "", 0);
  }

  @Override public void reportShowFinish(String param, String posid, String adType,
      String adSource, String placeholder, String sdk, String callback, String logInfo,
      int status, String errorReason) {
    EventReporter reporter = EventReporter.getInstance();
    // Sends with flag 0 and makes no AdStatManager call, unlike reportShowFinishEnd, which sends
    // the same event.
    reporter.report("showfinish_mediation2sdk", "312", 0,
        param,
        posid,
        adType,
        placeholder,
        adSource,
        callback,
        sdk,
        logInfo,
        status,
        null,
        errorReason);
  }

  @Override public void reportShow(String param, String posid, String adType, String adSource,
      String placeholder, boolean success, String sdk, String callback, int status,
      String errorReason) {
    EventReporter reporter = EventReporter.getInstance();
    // The flag is 1 for a successful show and 0 otherwise; the AdStatManager call below also
    // receives the sdk name.
    reporter.report("show_sdk2mediation", "311",
        success ? 1 : 0,
        param,
        posid,
        adType,
        placeholder,
        adSource,
        callback,
        sdk,
        status,
        null,
        errorReason);
    AdStatManager.getInstance().reportMediateShow(posid, adType, placeholder, null, "1", sdk, 0);
  }

  @Override public void reportShowOpen(String param, String posid, String adType,
      String adSource, String placeholder, String sdk, int status, String errorReason) {
    EventReporter reporter = EventReporter.getInstance();
    // Open events go only to EventReporter.
    reporter.report("showopen_mediation2sdk", "316",
        1,
        param,
        posid,
        adType,
        placeholder,
        adSource,
        sdk,
        null,
        status,
        null,
        errorReason);
  }
}
