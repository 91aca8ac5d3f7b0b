/*
 * HTTP interceptor that times each request and, for a random one in a hundred, reports the
 * response body's code field to a monitoring endpoint. intercept passes the request down the
 * chain, then runs reportRetCode on the same thread before returning the response. JSON and I/O
 * failures during reporting go to ErrorReporter and never reach the caller.
 */
package app.core;

import android.os.Build;

import java.io.IOException;
import java.net.URL;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class RetCodeInterceptor implements Interceptor2 {
    @Override
    public HttpResponse intercept(Interceptor2.Chain chain) throws IOException {
        HttpRequest2 request = chain.request();
        long startTime = System.currentTimeMillis();
        HttpResponse response = chain.proceed(request);
        reportRetCode(response, request, startTime);
        return response;
    }

    public final void reportRetCode(HttpResponse response, HttpRequest2 request, long startTime) {
        // The end time is taken before the body is read, so the reported time covers the chain
        // call: a start of 1000 and an end of 1250 report 250.
        long curTime = System.currentTimeMillis();
        if (shouldReport()) {
            // Requests to the report endpoint itself and to one logging endpoint are never
            // reported, so the report request cannot trigger another report.
            if (!request.getUrl().contains("http://report.huatuo.qq.com/code.cgi")) {
                if (!request.getUrl().contains("http://dp3.qq.com/stdlog")) {
                    try {
                        // type is 0 when the body's code is 0, 1 for any other code, and 2 when
                        // there is no response. ret stays -1 when there is no response or no code
                        // field.
                        int type = 2;
                        int ret = -1;
                        if (response != null) {
                            response.release();
                            String data = response.getBody().string();
                            ret = new JSONObject(data).optInt("code", -1);
                            if (ret == 0) {
                                type = 0;
                            } else {
                                type = 1;
                            }
                        }
                        // A malformed URL throws MalformedURLException, which is an IOException,
                        // so it lands in the send-failure branch.
                        URL url = new URL(request.getUrl());
                        BaseRequest baseRequest = EventEngine.newRequest();
                        baseRequest.setUrl("http://report.huatuo.qq.com/code.cgi");
                        RequestBuilder builder = (RequestBuilder) baseRequest;
                        builder.addParam("appid", "APP_ID");
                        builder.addParam("apn", DeviceInfoUtils.getNetworkType().toLowerCase());
                        builder.addParam("code", String.valueOf(ret));
                        builder.addParam("platform", "android");
                        builder.addParam("domain", url.getHost());
                        builder.addParam("time", String.valueOf(curTime - startTime));
                        builder.addParam("rate", String.valueOf(100));
                        builder.addParam("type", String.valueOf(type));
                        builder.addParam("device", Build.DEVICE);
                        builder.addParam("serverip", DeviceInfoUtils.resolveHost(url.getHost()));
                        builder.addParam("cgi", url.getPath());
                        builder.addParam("expansion1", VersionInfo.getVersionName());
                        builder.build().execute();
                    } catch (JSONException e) {
                        ErrorReporter.report("Decode response in RetCodeInterceptor encountered exception: " + e.getMessage());
                    } catch (IOException e2) {
                        ErrorReporter.report("Send ret code request in RetCodeInterceptor encountered exception: " + e2.getMessage());
                    }
                }
            }
        }
    }

    public final boolean shouldReport() {
        // nextInt(100) yields 0..99 and only 1 passes, so about one request in a hundred is
        // reported.
        if (new Random().nextInt(100) == 1) {
            return true;
        }
        return false;
    }
}
