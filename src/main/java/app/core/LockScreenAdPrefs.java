/*
 * Reads lock-screen ad settings from PackageContextInfo storage: two ad ids plus config, group and
 * plan ids. Nothing is cached, so each getter reads its key again.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class LockScreenAdPrefs {
    public static final LockScreenAdPrefs instance = new LockScreenAdPrefs();

    /**
     * A missing key gives an empty string, and a null from storage throws at the check below.
     */
    public final String getAdId1() {
        String value = PackageContextInfo.getInstance().getString("key_lock_screen_ad_id_1", "");
        Intrinsics.checkExpressionValueIsNotNull(value, "SPUtil.get().getString(S…_LOCK_SCREEN_AD_ID_1, \"\")");
        return value;
    }

    public final int getConfigId() {
        // A missing key gives 0; the group and plan getters follow the same rule.
        return PackageContextInfo.getInstance().getInt("key_lock_screen_config_id", 0);
    }

    public final int getGroupId() {
        return PackageContextInfo.getInstance().getInt("key_lock_screen_group_id", 0);
    }

    public final int getPlanId() {
        return PackageContextInfo.getInstance().getInt("key_lock_screen_plan_id", 0);
    }

    public final String getAdId2() {
        String value = PackageContextInfo.getInstance().getString("key_lock_screen_ad_id_2", "");
        Intrinsics.checkExpressionValueIsNotNull(value, "SPUtil.get().getString(S…_LOCK_SCREEN_AD_ID_2, \"\")");
        return value;
    }
}
