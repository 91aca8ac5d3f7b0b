/*
 * Serializes the login reply with Gson and writes it as a string preference under "key_user_data"
 * through PackageContextInfo. The constructor is private, so INSTANCE is the only object.
 */
package com.lanvelia.out;

import com.google.gson.Gson;
import com.lanvelia.data.LoginData;

import app.core.PackageContextInfo;

/**
 * Keeps the logged-in user's data (the visitor login's reply) in the preferences.
 */
public final class UserDataManager {
    public static final UserDataManager INSTANCE = new UserDataManager();

    private UserDataManager() {
    }

    public void saveUser(LoginData data) {
        // A null login writes an empty string instead of JSON, so the stored key is overwritten
        // and no older user is left behind.
        PackageContextInfo.getInstance().putString("key_user_data", data == null ? "" : new Gson().toJson(data));
    }
}
