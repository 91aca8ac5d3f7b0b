/*
 * Mutable holder for one scratch-card icon: a resource id, a reward flag, a coin-resource flag and
 * a scale, each with a getter and setter. toString shows the id and both flags but leaves out the
 * scale.
 */
package app.core;

public final class ScratchCardIcon {
    public boolean isCoinRes;
    /**
     * Stays 0 until setScale is called, like every field here that starts at its Java default.
     */
    public float scale;
    public boolean reward;
    public int resId;

    public final int getResId() {
        return this.resId;
    }

    public final float getScale() {
        return this.scale;
    }

    public final boolean isCoinRes() {
        return this.isCoinRes;
    }

    public final boolean isReward() {
        return this.reward;
    }

    public final void setCoinRes(boolean coinRes) {
        this.isCoinRes = coinRes;
    }

    public final void setResId(int resId) {
        this.resId = resId;
    }

    public final void setReward(boolean reward) {
        this.reward = reward;
    }

    public final void setScale(float scale) {
        this.scale = scale;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ScratchCardIcon(resId=");
        sb.append(this.resId);
        sb.append(", reward=");
        sb.append(this.reward);
        sb.append(", isCoinRes=");
        sb.append(this.isCoinRes);
        sb.append(")");
        return sb.toString();
    }
}
