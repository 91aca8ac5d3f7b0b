/*
 * One extra-award entry: an int num paired with an optional award config, which is null when the
 * JSON omits it. toString nests the award config's own text, or prints null.
 */
package com.lanvelia.data;

import android.support.annotation.Nullable;

public class TurntableProcessConfig_ExtraAwardConfig {
    public int num;
    @Nullable
    public TurntableProcessConfig_ExtraAwardConfig_AwardConfig awardConfig;

    @Override
    public String toString() {
        return "TurntableProcessConfig_ExtraAwardConfig{" +
                "num=" + num +
                ", awardConfig=" + awardConfig +
                '}';
    }
}
