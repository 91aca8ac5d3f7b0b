/*
 * Gson target for a process config: an oneDayUseNum count and an optional list of extra-award
 * tiers. fromJson parses into a new instance, logs any failure under TAG and returns null in that
 * case.
 */
package com.lanvelia.data;

import android.support.annotation.Nullable;

import com.lanvelia.global.util.EliudLog;

import com.google.gson.Gson;

import java.util.List;

public class TurntableProcessConfig {
    public int oneDayUseNum;
    /**
     * Null when the JSON has no such key, so check it before iterating.
     */
    @Nullable
    public List<TurntableProcessConfig_ExtraAwardConfig> extraAwardConfig;

    public static final String TAG = "TurntableProcessConfig";

    public TurntableProcessConfig fromJson(String config) {
        try {
            Gson iz = new Gson();
            return iz.fromJson(config, TurntableProcessConfig.class);
        } catch (Exception e) {
            EliudLog.e(TAG, e);
        }
        return null;
    }


    @Override
    public String toString() {
        return "TurntableProcessConfig{" +
                "oneDayUseNum=" + oneDayUseNum +
                ", extraAwardConfig=" + extraAwardConfig +
                '}';
    }
}
