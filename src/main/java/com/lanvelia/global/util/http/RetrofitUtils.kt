/*
 * Lazily builds one Retrofit for a base URL, with Gson conversion, RxJava2 call adapters,
 * 30-second timeouts and RetrofitClient's header interceptor. getInstance creates it with
 * double-checked locking on the class. Assigning baseUrl clears the cached instance, so the next
 * getInstance builds against the new base.
 */
package com.lanvelia.global.util.http

import app.core.ApiUrls
import app.core.RetrofitClient
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Holds the Retrofit of the app's own server (ApiService, MatchApi, ScratchApi, VoucherApi); every
 * request passes through the same header interceptor as RetrofitClient.
 */
class RetrofitUtils private constructor(base: String) {
    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(base)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .client(
            OkHttpClient.Builder()
                .connectTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                .writeTimeout(30L, TimeUnit.SECONDS)
                .addInterceptor(RetrofitClient.HeaderSignInterceptor())
                .build()
        )
        .build()

    /**
     * Each call makes a new proxy for the interface. A proxy made before a baseUrl change keeps
     * the old base.
     */
    fun <T> create(service: Class<T>): T? = retrofit.create(service)

    companion object {
        @Volatile
        private var instance: RetrofitUtils? = null

        /** The server's base URL; null means ApiUrls' host. Setting it rebuilds the Retrofit. */
        @Volatile
        var baseUrl: String? = null
            set(value) {
                field = value
                // This only clears the cache; the rebuild waits for the next getInstance, and
                // callers already holding the old instance keep using it.
                instance = null
            }

        fun getInstance(): RetrofitUtils? {
            if (instance == null) {
                synchronized(RetrofitUtils::class.java) {
                    if (instance == null) {
                        // A null baseUrl falls back to ApiUrls.getUmkApiBaseUrl() at build time.
                        // Retrofit rejects a base URL that does not end in /.
                        instance = RetrofitUtils(baseUrl ?: ApiUrls.getUmkApiBaseUrl())
                    }
                }
            }
            return instance
        }
    }
}
