/*
 * Holds the parsed form of ScratchData.uaStatus: the scOpenPkCount value, the currentReqTime from
 * the response and the current card package. Every field is public and also has a plain getter and
 * setter, and toString includes the package's own text.
 */
package com.lanvelia.data;

public final class ScratchUaStatus {

    public long currentReqTime;
    /**
     * Null until setScCardPackage runs. uaStatusObject sets it only after it has finished filling
     * the package.
     */
    public ScratchCardPackage scCardPackage;
    public int scOpenPkCount;

    public final long getCurrentReqTime() {
        return this.currentReqTime;
    }

    public final ScratchCardPackage getScCardPackage() {
        return this.scCardPackage;
    }

    public final int getScOpenPkCount() {
        return this.scOpenPkCount;
    }

    public final void setCurrentReqTime(long currentReqTime) {
        this.currentReqTime = currentReqTime;
    }

    public final void setScCardPackage(ScratchCardPackage scCardPackage) {
        this.scCardPackage = scCardPackage;

    }

    public final void setScOpenPkCount(int scOpenPkCount) {
        this.scOpenPkCount = scOpenPkCount;
    }

    @Override public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ScratchUaStatus(scOpenPkCount=").append(this.scOpenPkCount).append(", currentReqTime=")
                .append(this.currentReqTime).append(", scCardPackage=").append(this.scCardPackage).append(")");
        return sb.toString();
    }
}
