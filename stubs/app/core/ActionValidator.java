// Stand-in for the GDT action SDK's action checks (the vendor SDK can't be had).
package app.core;

import android.text.TextUtils;

import org.json.JSONObject;

/** An action needs a type; its parameters may be absent; every action goes to the sender. */
public final class ActionValidator {
    private ActionValidator() {
    }

    public static boolean isValidActionType(String actionType) {
        return !TextUtils.isEmpty(actionType);
    }

    public static boolean isValidActionParam(JSONObject actionParam) {
        return true;
    }

    public static void prepareAction(String actionType) {
    }

    public static boolean isLocalAction(String actionType) {
        return false;
    }
}
