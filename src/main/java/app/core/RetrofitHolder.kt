/*
 * A lazily built singleton around one Retrofit with a Gson converter and RxJava 2 call adapters,
 * on an OkHttpClient with 30 s connect and read timeouts. The companion's baseUrl picks the host.
 * When it is null, getInstance uses the release or test host depending on AppConfig2.isRelease.
 */
package app.core

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Holds the Retrofit of the A/B test gateway (AbTestApi); its bodies are signed and encrypted by
 * the caller, so it adds no headers.
 */
class RetrofitHolder private constructor(base: String) {
    /**
     * Retrofit's Builder.baseUrl throws IllegalArgumentException when a base URL with a path does
     * not end in a slash.
     */
    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(base)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .client(
            OkHttpClient.Builder()
                .connectTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                .build()
        )
        .build()

    fun <T> create(service: Class<T>): T? = retrofit.create(service)

    companion object {
        // Volatile, so the double-checked lock in getInstance sees a fully built holder.
        @Volatile
        private var instance: RetrofitHolder? = null

        /** The gateway's base URL; null means the host MediationManager names. Setting it rebuilds the Retrofit. */
        @Volatile
        var baseUrl: String? = null
            set(value) {
                field = value
                // Clearing the instance makes the next getInstance build a new Retrofit, while
                // holders already handed out keep the old host.
                instance = null
            }

        fun getInstance(): RetrofitHolder? {
            if (instance == null) {
                synchronized(RetrofitHolder::class.java) {
                    if (instance == null) {
                        // The host is read only here, so a later baseUrl takes effect only through
                        // the setter's reset.
                        instance = RetrofitHolder(
                            baseUrl ?: if (AppConfig2.isRelease) "https://api.example" else "http://test-api.example"
                        )
                    }
                }
            }
            return instance
        }
    }
}
