/*
 * Stores the session fields under fixed keys in PackageContextInfo and reads them back through
 * properties, keeping no copy in memory. Every getter falls back to an empty string or 0 before
 * the first save. Each save stores a null string as an empty one, so readers never see null.
 */
package com.lanvelia.global.util.http

import app.core.PackageContextInfo

/** The session of the visitor login (token, uk, appId, createTime, activeDay), kept in the preferences. */
object TokenManager {
    private const val KEY_TOKEN = "key_token"
    private const val KEY_UK = "key_uk"
    private const val KEY_APP_ID = "key_app_id"
    private const val KEY_CREATE_TIME = "key_create_time"
    private const val KEY_ACTIVE_DAY = "key_active_day"

    /** The Authorization header value; empty until the first login. */
    val token: String
        get() = PackageContextInfo.getInstance().getString(KEY_TOKEN, "") ?: ""

    val createTime: Long
        get() = PackageContextInfo.getInstance().getLong(KEY_CREATE_TIME, 0L)

    val activeDay: Int
        get() = PackageContextInfo.getInstance().getInt(KEY_ACTIVE_DAY, 0)

    val appId: String
        get() = PackageContextInfo.getInstance().getString(KEY_APP_ID, "") ?: ""

    @JvmStatic
    fun getUk(): String = PackageContextInfo.getInstance().getString(KEY_UK, "") ?: ""

    /**
     * A null token is stored as "", which reads back the same as never having logged in.
     */
    fun saveToken(token: String?) = PackageContextInfo.getInstance().putString(KEY_TOKEN, token ?: "")

    fun saveUk(uk: String?) = PackageContextInfo.getInstance().putString(KEY_UK, uk ?: "")

    fun saveAppId(appId: String?) = PackageContextInfo.getInstance().putString(KEY_APP_ID, appId ?: "")

    fun saveCreateTime(createTime: Long) = PackageContextInfo.getInstance().putLong(KEY_CREATE_TIME, createTime)

    fun saveActiveDay(activeDay: Int) = PackageContextInfo.getInstance().putInt(KEY_ACTIVE_DAY, activeDay)
}
