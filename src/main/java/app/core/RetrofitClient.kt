/*
 * Builds one shared Retrofit instance for the game API, with Gson conversion, RxJava2 call
 * adapters and 30 s timeouts, and hands out service proxies from it. Every request passes through
 * HeaderSignInterceptor. It sends nothing but the visitor-login call while no token is held, adds
 * identity headers, and appends a ts timestamp plus a sign value built from the sorted request
 * parameters and ts. It then logs the outgoing headers with the token masked, the request body
 * and, in debug builds, up to 1 MiB of the response.
 */
package app.core

import android.text.TextUtils

import com.lanvelia.global.util.EliudJsonFormat
import com.lanvelia.global.util.EliudLog
import com.lanvelia.global.util.MachineUtil
import com.lanvelia.global.util.http.RequestSignUtil
import com.lanvelia.global.util.http.TokenManager
import com.lanvelia.utils.DeviceUtil

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import java.io.IOException
import java.nio.charset.Charset
import java.util.TreeMap
import java.util.concurrent.TimeUnit

import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

import okio.Buffer

import org.json.JSONObject

import retrofit2.Retrofit

class RetrofitClient {
    private var retrofit: Retrofit? = null

    private constructor() {
        initRetrofit()
    }

    private fun initRetrofit() {
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(30L, TimeUnit.SECONDS)
            .readTimeout(30L, TimeUnit.SECONDS)
            .writeTimeout(30L, TimeUnit.SECONDS)
            .addInterceptor(HeaderSignInterceptor())
            .build()
        // baseUrl is read when the singleton is built; setting it drops the singleton, so the next
        // getInstance uses the new value.
        val builder = Retrofit.Builder()
            .baseUrl(Companion.baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(okHttpClient)

        retrofit = builder.build()
    }

    companion object {
        @Volatile
        private var instance: RetrofitClient? = null
        /**
         * Defaults to ApiUrls.getGameApiBaseUrl(). Services already created keep the old Retrofit
         * and its URL.
         */
        var baseUrl =ApiUrls.getGameApiBaseUrl()
            set(value) { field = value; instance = null }
        private val UTF8: Charset = Charset.forName("UTF-8")

        fun getInstance(): RetrofitClient {
            if (instance == null) {
                synchronized(RetrofitClient::class.java) {
                    if (instance == null) {
                        instance = RetrofitClient()
                    }

                }
            }

            return instance!!
        }
    }

    /**
     * Delegates to Retrofit.create; the NullPointerException is reached only when retrofit is
     * null.
     */
    fun <T> createService(serviceClass: Class<T>): T{
        retrofit?.apply {
            val service = retrofit!!.create(serviceClass)
            return service
        }
        throw NullPointerException()
    }

    class HeaderSignInterceptor : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response? {
            EliudLog.d("GVRetrofitUtils", "request start ")
            val request: Request = chain.request()
            // A path containing /api/v1/login/visitor passes without a token. For any other path,
            // an empty or null token ends the chain here: intercept returns null without calling
            // proceed.
            if (request.url().url().path != null && !request.url().url().path.contains("/api/v1/login/visitor")) {
                if (TextUtils.isEmpty(TokenManager.token)) {
                    EliudLog.w("GVRetrofitUtils", "Retro 非登录，token是空，不请求")
                    return null
                }
            }
            //header部分
            val requestBuilder = request.newBuilder()
                .headers(request.headers())
                .addHeader("Authorization", TokenManager.token)
                .addHeader("aid", MachineUtil.getAndroidId(AppContext.getApplication()))
                .addHeader("oaid", DeviceUtil.getOaid())
                .addHeader("uk", TokenManager.getUk())
                .addHeader("acVersion", AppConfig.acVersion.toString())
                .addHeader(
                    "appVer", AdSdkManager2.getInstance().options?.getAppVer()?.toString() ?: "0"
                )
                .addHeader(
                    "appKey", AdSdkManager2.getInstance().options?.getAppKey() ?: ""
                )
                .addHeader(
                    "channel", AdSdkManager2.getInstance().options.getChannel()
                )
                .addHeader("sdkVer", "0")
            // Header values are read on every request, so token and option changes apply at once.
            // appVer falls back to "0" and appKey to an empty string. imei is added only when
            // non-empty.
            if (!TextUtils.isEmpty(MachineUtil.getIMEI())) {
               requestBuilder.addHeader("imei", MachineUtil.getIMEI())
            }

            // request部分
            val beforeRequestBody = request.body()
            //对post请求处理
            if (beforeRequestBody != null) {
                // post() sets the method to POST, so any request carrying a body leaves as POST; a
                // request without one keeps its method.
                requestBuilder.post(beforeRequestBody)
            }
            requestBuilder.url(request.url())
            //固定参数
            val ts: String = (System.currentTimeMillis() / 1000).toString()

            // ts is the current Unix time in whole seconds. The sign is built from the original
            // request with ts added, before the ts and sign query parameters exist.
            val sign = buildSignature(request, ts)

            rewriteUrl(request.url())

            //赋值给request: ts and sign go with the fixed parameters
            val newHttpUrl = request.url().newBuilder().addQueryParameter("ts", ts).addQueryParameter("sign", sign).build()

            // Replaces the url set above with the one carrying ts and sign; the copied and added
            // headers and the body stay. The URL's ts is the same string that was signed.
            val newRequest = requestBuilder.url(newHttpUrl).build()
            //调用链式调用下一条
            var response: Response? = null
            // A failure inside proceed is logged and then rethrown as an IOException that keeps
            // the original cause.
            try {
                response = chain.proceed(newRequest);
            } catch (e: Exception) {
                EliudLog.e("GVRetrofitUtils", e)
                throw if (e is IOException) e else IOException(e)
            }

            if (response == null) {
                EliudLog.e("GVRetrofitUtils", "request error");
                return null
            }
            EliudLog.d("GVRetrofitUtils", "url:" + response.request()?.url())

            val headers = newRequest.headers()
            for (headerName in headers.names()) {
                // 令牌不写入日志
                val headerValue = if ("Authorization".equals(headerName, ignoreCase = true)) "***" else headers.get(headerName)
                EliudLog.d("GVRetrofitUtils", "header:" + headerName + ":" + headerValue)
            }

            if ("POST" == newRequest.method()) {
                if (newRequest.body() is FormBody) {
                    val build = StringBuilder()
                    // Form pairs are logged encoded, as name=value joined by commas, and the
                    // delete drops the trailing comma. Example: a=1 and b=2 log as a=1,b=2.
                    for (pos in 0 until (newRequest.body() as FormBody).size()) {
                        build.append(
                            ((newRequest.body() as FormBody).encodedName(pos)
                                    + "=" + (newRequest.body() as FormBody).encodedValue(pos) + ",")
                        )
                    }
                    build.delete(build.length - 1, build.length)
                    EliudLog.d("GVRetrofitUtils", "request body:" + build)
                } else {
                    val requestBody = newRequest.body()
                    if (requestBody != null) {
                        val buffer = Buffer()
                        // Copies the body bytes into a Buffer for logging. The body is logged only
                        // when it declares a content type, decoded in that type's charset or UTF-8
                        // when it has none.
                        requestBody.writeTo(buffer)
                        val charset: Charset = RetrofitClient.UTF8
                        val contentType = requestBody.contentType()
                        if (contentType != null) {
                            val bodyString = buffer.readString(contentType.charset(charset))
                            EliudLog.d(
                                "GVRetrofitUtils",
                                "contentType:$contentType\tbody:$bodyString"
                            )
                        }
                    }
                }
            }

            if (DebugFlags.isDebug()) {
                // 仅debug版打印；用peekBody读取，不会关闭response中的流
                val body = response.peekBody(1024L * 1024) //最大1M
                EliudLog.d("GVRetrofitUtils", "response body:" + EliudJsonFormat.format(body.string()))
            }

            return response;
        }

        /**
         * Returns an empty string for methods other than POST and GET, for a POST without a body,
         * and for a non-form body with no content type.
         */
        private fun buildSignature(request: Request, ts: String): String{
            var str: String = ""
            //post处理，处理body
            val oldBody: RequestBody? = request.body()
            //对post请求处理
            if ("POST" == request.method()) {
                if (oldBody != null) {
                    if (oldBody is FormBody) {
                        //对参数进行排序
                        val map = TreeMap<String, String>()
                        // TreeMap keeps the encoded names sorted for RequestSignUtil. A repeated
                        // name keeps only its last value. ts goes in after the fields, so it
                        // replaces any field named ts. Example: fields b=2 and a=1 with ts 100
                        // give the order a, b, ts.
                        for (pos in 0 until oldBody.size()) {
                                map[oldBody.encodedName(pos)] =
                                    oldBody.encodedValue(pos)
                        }
                        map["ts"] = ts

                        str = RequestSignUtil.getParamSign(map)

                    } else {
                        val buffer = Buffer()
                        oldBody.writeTo(buffer)
                        val contentType = oldBody.contentType()
                        if (contentType != null) {
                            val charset = contentType.charset(RetrofitClient.UTF8)
                            if (charset != null) {
                                val bodyString = buffer.readString(charset)
                                // The body must parse as a JSON object, or the constructor throws
                                // JSONException, which is not caught here. ts goes only into the
                                // parsed copy; the body sent is unchanged.
                                val jo: JSONObject = JSONObject(bodyString)
                                jo.put("ts", ts)

                                str = RequestSignUtil.getParamSign(jo)
                            }
                        }
                    }
                }
            } else if ("GET" == request.method()) {
                //对参数进行排序
                val names = request.url().queryParameterNames()
                // Names come from the original URL, so ts and sign are not present yet.
                // queryParameter gives the first value of a repeated name, and a name without a
                // value maps to "". Example: ?b=2&a with ts 100 gives a="", b=2, ts=100.
                val map = TreeMap<String, String>()
                for (key in names) {
                    if (key != null) {
                        val param = request.url().queryParameter(key)

                        map[key] = if (param != null) param else ""
                    }

                }
                map["ts"] = ts
                str = RequestSignUtil.getParamSign(map)
            }

            return str
        }

        private fun rewriteUrl(httpUrl: HttpUrl): String? {
            return null
        }
    }


}
