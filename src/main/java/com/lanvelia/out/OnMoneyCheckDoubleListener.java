/*
 * Notified when a double check finishes, and may throw JSONException.
 */
package com.lanvelia.out;

import org.json.JSONException;

public interface OnMoneyCheckDoubleListener {
    void onMoneyCheckDoubleFinished() throws JSONException;
}
