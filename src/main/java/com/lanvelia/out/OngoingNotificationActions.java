/*
 * Builds intent action strings by appending a fixed suffix to the host app's package name, so each
 * app gets its own action names.
 */
package com.lanvelia.out;

import app.core.AppContext;

public class OngoingNotificationActions {
    /**
     * These values are computed once when the class first loads, so AppContext must already return
     * the application at that point.
     */
    public static final String ACTION_WELFARE_VOUCHER = AppContext.getApplication().getPackageName() + ".ACTION.WELFARE_VOUCHER";
    public static final String ACTION_RANDOM_COIN = AppContext.getApplication().getPackageName() + ".ACTION.RANDOM_COIN";
    public static final String ACTION_BOX = AppContext.getApplication().getPackageName() + ".ACTION.BOX";
    public static final String ACTION_DEFAULT = AppContext.getApplication().getPackageName() + ".ACTION.DEFAULT";
}
