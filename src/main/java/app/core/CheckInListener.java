package app.core;

import com.obdanix.checkinlibrary.CheckInActivity;

/**
 * Keeps the check-in activity for this callback; no methods are overridden here.
 */
public final class CheckInListener implements AdFlowHelper.ActionCallback {
    public final CheckInActivity activity;

    public CheckInListener(CheckInActivity checkInActivity) {
        this.activity = checkInActivity;
    }
}
