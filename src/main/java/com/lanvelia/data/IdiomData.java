/*
 * Holds the wordChain activity's reply and turns its uaStatus JSON text into an IdiomUaStatus on
 * demand, parsing it afresh with a new Gson on every call.
 */
package com.lanvelia.data;

import com.google.gson.Gson;

/**
 * The wordChain activity's reply; uaStatus is JSON text holding the day's counts and the question.
 */
public final class IdiomData {
    public int activityId;
    public String code;
    public String uaStatus;

    /** uaStatus parsed, or null when it is empty or not JSON. */
    public final IdiomUaStatus uaStatusObject() {
        try {
            return uaStatus == null ? null : new Gson().fromJson(uaStatus, IdiomUaStatus.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return "IdiomData(activityId=" + activityId + ", code=" + code + ", uaStatus=" + uaStatus + ")";
    }
}
