/*
 * Holds one scratch card's values as parsed from server JSON and builds the card's icon set.
 * checkSameCount caps sameCount at 4. setIcons then passes max and sameCount to ScratchIconFactory
 * and stores the id of the first icon flagged as a reward in rewardIconId. Each field is public
 * and also has a plain getter and setter, and toString feeds the log line written by setIcons.
 */
package com.lanvelia.data;

import com.lanvelia.global.util.EliudLog;

import app.common.ScratchIconFactory;

import java.util.Iterator;
import java.util.List;

public final class ScratchCard {
    public int amount;
    public int cardType;
    public List<ScratchCardIcon> icons;
    public long id;
    /**
     * Defaults to 6 and is passed as the first argument to createIcons in setIcons.
     */
    public int max = 6;
    public int result;
    public int rewardIconId;
    public int sameCount;


    /**
     * Only lowers the value: 6 becomes 4 and 3 stays 3. Negative values are left as they are.
     */
    public final void checkSameCount() {
        if (this.sameCount > 4) {
            this.sameCount = 4;
        }
    }

    public final int getAmount() {
        return this.amount;
    }

    public final int getCardType() {
        return this.cardType;
    }

    public final List<ScratchCardIcon> getIcons() {
        return this.icons;
    }

    public final long getId() {
        return this.id;
    }

    public final int getMax() {
        return this.max;
    }

    public final int getResult() {
        return this.result;
    }

    public final int getRewardIconId() {
        return this.rewardIconId;
    }

    public final int getSameCount() {
        return this.sameCount;
    }

    public final void setAmount(int amount) {
        this.amount = amount;
    }

    public final void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public final void setIcons(List<ScratchCardIcon> icons) {
        this.icons = icons;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setMax(int max) {
        this.max = max;
    }

    public final void setResult(int result) {
        this.result = result;
    }

    public final void setRewardIconId(int rewardIconId) {
        this.rewardIconId = rewardIconId;
    }

    public final void setSameCount(int sameCount) {
        this.sameCount = sameCount;
    }

    @Override public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ScratchCard(result=").append(this.result).append(", amount=")
                .append(this.amount).append(", cardType=").append(this.cardType).append(", id=")
                .append(this.id).append(", sameCount=").append(this.sameCount).append(", max=")
                .append(this.max).append(", icons=").append(this.icons).append(",  rewardIconId=")
                .append(this.rewardIconId).append(")");
        return sb.toString();
    }

    /**
     * Replaces icons with a freshly built list each time it is called. rewardIconId keeps its
     * earlier value when the list is null or when no icon has the reward flag set.
     */
    public final void setIcons() {
        this.icons = ScratchIconFactory.Companion.createIcons(this.max, this.sameCount);
        List<ScratchCardIcon> generatedIcons = this.icons;
        if (generatedIcons != null) {
            Iterator<ScratchCardIcon> iter = generatedIcons.iterator();
            while (iter.hasNext()) {
                ScratchCardIcon icon = iter.next();
                // The first match wins and break skips the rest. For example, with reward flags
                // false, true, true, the second icon's id is stored.
                if (icon.getReward()) {
                    this.rewardIconId = icon.getId();
                    break;
                }
            }
        }

        // The log shows the card after rewardIconId is chosen, including the whole icons list.
        EliudLog.i("ScratchCard", this.toString());
    }
}
