/*
 * Serves app-wide values from one instance and its companion. The instance gives the upload URL,
 * the token and the version code. The companion gives build constants and mutable static mini-game
 * settings, which Java reads through @JvmStatic. The version code, channel and version name come
 * from the money SDK's options and fall back to 0 or empty strings when those options are unset.
 */
package app.core

import android.content.Context
import com.lanvelia.global.util.http.RetrofitUtils
import com.lanvelia.global.util.http.TokenManager
import org.json.JSONObject

/**
 * App-wide settings: the money SDK's default options, the mini-game SDK's ids and server base, and
 * the big-data upload endpoint.
 */
class AppConfig private constructor() {

    /** The big-data upload URL, on the app's own server (runs here set appServer.url to this machine). */
    fun getUploadUrl(): String = (RetrofitUtils.baseUrl ?: System.getProperty("appServer.url") ?: ApiUrls.getUmkApiBaseUrl()).trimEnd('/') + "/api/v1/upload"

    fun getToken(): String = TokenManager.token

    fun getVersionCode(): Int = AdSdkManager2.getInstance().sdkOptions?.appVer ?: 0

    companion object {
        /**
         * These are compile-time constants and are inlined where they are used, so code that reads
         * them must be rebuilt after a change.
         */
        const val IN_DEBUG_MODE = false
        const val MONEY_RELEASE_ENV = true
        const val AC_VERSION = ""
        const val SHOW_HEADER = true
        const val DEFAULT_HEADER = true

        /**
         * The instance is created eagerly when the companion loads, and getInstance always returns
         * this same object.
         */
        private val instance = AppConfig()

        @JvmStatic
        fun getInstance(): AppConfig = instance

        /** The task-list version the options carry (sent as the acVersion header). */
        val acVersion: String
            get() = AppConfig2.acVersion ?: ""

        /**
         * Both getters return AppContext's application and differ only in name.
         */
        @JvmStatic
        fun getContext(): Context? = AppContext.getApplication()

        @JvmStatic
        fun getAppContext(): Context? = AppContext.getApplication()

        fun getChannel(): String = AdSdkManager2.getInstance().sdkOptions?.channel ?: ""

        fun getVersion(): String = AdSdkManager2.getInstance().sdkOptions?.appVerName ?: ""

        /** The mini-game SDK's server; null means ApiUrls' game host. */
        @JvmStatic
        var baseUrl: String? = null
            get() = field ?: ApiUrls.getGameApiBaseUrl()

        /** The mini-game SDK's app id, user id and install id, set when it starts and logs in. */
        @JvmStatic
        var appId: String = ""

        @JvmStatic
        var uid: Long = 0L

        @JvmStatic
        var installId: String = ""

        /** The mini-game SDK's remote config. */
        @JvmStatic
        var config: JSONObject = JSONObject()

        /**
         * Stays null until a caller sets it, so readers must allow for null.
         */
        @JvmStatic
        var gameListCallback: GameListCallback? = null
    }
}
