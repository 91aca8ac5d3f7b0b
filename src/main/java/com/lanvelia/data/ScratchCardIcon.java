/*
 * Describes one scratch-card icon: a numeric id, the string n, a url and a reward flag.
 * ScratchCard.setIcons scans the reward flag to choose its rewardIconId. toString lists all four
 * fields.
 */
package com.lanvelia.data;

public final class ScratchCardIcon {
    public int id;
    public String n;
    public boolean reward;
    public String url;

    public final int getId() {
        return this.id;
    }

    public final String getN() {
        return this.n;
    }

    /**
     * ScratchCard.setIcons takes the id of the first icon in its list for which this returns true.
     */
    public final boolean getReward() {
        return this.reward;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setN(String n) {
        this.n = n;
    }

    public final void setReward(boolean reward) {
        this.reward = reward;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    @Override public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ScratchCardIcon(id=").append(this.id).append(", n=").append(this.n)
                .append(", url=").append(this.url).append(", reward=").append(this.reward)
                .append( ")");
        return sb.toString();
    }
}
