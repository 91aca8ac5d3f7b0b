// Stand-in for the GDT (YLH) SDK's error: code and message.
package com.qq.e.comm.util;

public class AdError {
    public final int errorCode;
    public final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    /** The error of a unit with no ad to give (an empty unit id). */
    public static AdError noAd() {
        return new AdError(5004, "no ad");
    }
}
