/*
 * Holds one ad source's settings as public final fields set once by the constructor, with getters
 * for only the unit id, source name and priority. The constructor copies each argument as given
 * and checks none of them, so nulls and any numbers pass through unchanged.
 */
package app.core;

/**
 * One ad source of a placement: the unit id at the third-party SDK, the source name
 * ("cqq_open", "ckk_rvideo"...: platform prefix and ad kind) and its priority and limits.
 */
public class AdSourceConfig {
    public final String unitId;
    public final String sdkName;
    public final int priority;
    public final int sid;
    public final float ecpm;
    public final int requestInterval;
    public final int showTimes;
    public final int clickTraffic;
    public final int clickArea;
    public final int trafficControl;

    /**
     * Arguments are stored in the order they are declared, and most of them are ints. Swapping two
     * int arguments here would still compile but would mix up the limits.
     */
    public AdSourceConfig(String unitId, String sdkName, int priority, int sid, float ecpm, int requestInterval,
                          int showTimes, int clickTraffic, int clickArea, int trafficControl) {
        this.unitId = unitId;
        this.sdkName = sdkName;
        this.priority = priority;
        this.sid = sid;
        this.ecpm = ecpm;
        this.requestInterval = requestInterval;
        this.showTimes = showTimes;
        this.clickTraffic = clickTraffic;
        this.clickArea = clickArea;
        this.trafficControl = trafficControl;
    }

    public String getUnitId() {
        return unitId;
    }

    public String getSdkName() {
        return sdkName;
    }

    public int getPriority() {
        return priority;
    }
}
