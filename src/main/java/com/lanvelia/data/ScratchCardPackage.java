/*
 * Groups the scratch cards that are delivered together, along with package timing values, a seq
 * number and a titleMoney string. ScratchData.uaStatusObject fills all of these. Icons are not
 * built during parsing. setRawardIcons has to be called after scCards is set, and it makes each
 * card build its own icons and reward id.
 */
package com.lanvelia.data;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ScratchCardPackage {
    public long countDownTime;
    public long genarateTime;
    public ArrayList<ScratchCard> scCards;
    public int seq;
    public String titleMoney;


    public final long getCountDownTime() {
        return this.countDownTime;
    }

    public final long getGenarateTime() {
        return this.genarateTime;
    }

    public final ArrayList<ScratchCard> getScCards() {
        return this.scCards;
    }

    public final int getSeq() {
        return this.seq;
    }

    public final String getTitleMoney() {
        return this.titleMoney;
    }

    public final void setCountDownTime(long countDownTime) {
        this.countDownTime = countDownTime;
    }

    public final void setGenarateTime(long genarateTime) {
        this.genarateTime = genarateTime;
    }

    /**
     * Walks scCards in list order and calls each card's setIcons. It does nothing when scCards is
     * null, and a null element in the list throws NullPointerException.
     */
    public final void setRawardIcons() {
        if (this.scCards != null) {
            Iterator iter = ((List) this.scCards).iterator();
            while (iter.hasNext()) {
                ((ScratchCard) iter.next()).setIcons();
            }
        }
    }

    public final void setScCards(ArrayList<ScratchCard> scCards) {
        this.scCards = scCards;

    }

    public final void setSeq(int seq) {
        this.seq = seq;
    }

    public final void setTitleMoney(String titleMoney) {
        this.titleMoney = titleMoney;

    }

    @Override public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ScratchCardPackage(genarateTime=").append(this.genarateTime).append(", titleMoney=")
                .append(this.titleMoney).append(", countDownTime=").append(this.countDownTime).append(", seq=")
                .append(this.seq).append(", scCards=").append(this.scCards).append( ")");
        return sb.toString();
    }
}
