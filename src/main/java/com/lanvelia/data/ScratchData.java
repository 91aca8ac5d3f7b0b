/*
 * Holds the payload of a scratch response: an award amount and uaStatus, which is a JSON string.
 * uaStatusObject parses that string into a ScratchUaStatus that contains a ScratchCardPackage and
 * its ScratchCard list. Parsing leaves each card's icons unset, so a caller must still use the
 * package's setRawardIcons.
 */
package com.lanvelia.data;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ScratchData {
    /**
     * Starts at 0 rather than null, so getAwardAmount returns 0 until a value is set.
     */
    public Integer awardAmount = 0;
    public String uaStatus;

    public final Integer getAwardAmount() {
        return this.awardAmount;
    }

    public final String getUaStatus() {
        return this.uaStatus;
    }

    public final void setAwardAmount(Integer awardAmount) {
        this.awardAmount = awardAmount;
    }

    public final void setUaStatus(String uaStatus) {
        this.uaStatus = uaStatus;
    }

    @Override public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ScratchData(awardAmount=").append(this.awardAmount).append(", uaStatus=")
                .append(this.uaStatus).append( ")");
        return sb.toString();
    }
    /**
     * Every key read with get... is required. A missing key or a value of the wrong type throws
     * JSONException and no status is returned. Only amount and sameCount are read with optInt,
     * which falls back to 0 when they are absent.
     */
    public final ScratchUaStatus uaStatusObject() throws JSONException {
        ScratchUaStatus status = new ScratchUaStatus();
        JSONObject root = new JSONObject(this.uaStatus);
        status.setScOpenPkCount(root.getInt("scOpenPkCount"));
        status.setCurrentReqTime(root.getLong("currentReqTime"));
        JSONObject packageObject = root.getJSONObject("scCardPackage");
        if (packageObject != null) {
            ScratchCardPackage cardPackage = new ScratchCardPackage();
            cardPackage.setGenarateTime(packageObject.getLong("genarateTime"));
            cardPackage.setTitleMoney(packageObject.getString("titleMoney"));
            cardPackage.setCountDownTime(packageObject.getLong("countDownTime"));
            cardPackage.setSeq(packageObject.getInt("seq"));
            JSONArray cardArray = packageObject.getJSONArray("scCards");
            if (cardArray != null) {
                int length = cardArray.length();
                ArrayList<ScratchCard> cards = new ArrayList<>();

                // Cards keep the order of the scCards array, so index i in the JSON becomes index
                // i in the list.
                for(int i = 0; i < length; ++i) {
                    JSONObject cardObject = cardArray.getJSONObject(i);
                    ScratchCard card = new ScratchCard();
                    card.setResult(cardObject.getInt("result"));
                    card.setAmount(cardObject.optInt("amount"));
                    card.setCardType(cardObject.getInt("cardType"));
                    card.setId(cardObject.getLong("id"));
                    card.setSameCount(cardObject.optInt("sameCount"));
                    // Clamps before storing, so a sameCount of 5 from the server is kept as 4 and
                    // that is what createIcons later receives.
                    card.checkSameCount();
                    cards.add(card);
                }

                // The new list replaces any earlier one. An empty array gives an empty list, not
                // null.
                cardPackage.setScCards(cards);
            }
            status.setScCardPackage(cardPackage);
        }

        return status;
    }
}
