/*
 * Chain-style request hook: an implementation reads chain.request() and returns what
 * chain.proceed() gives, possibly for a changed request.
 */
package app.core;

import java.io.IOException;

/**
 * 类描述：网络请求拦截器。
 */
public interface Interceptor2 {

    HttpResponse intercept(Interceptor2.Chain chain) throws IOException;

    public interface Chain {
        HttpRequest2 request();

        HttpResponse proceed(HttpRequest2 request) throws IOException;
    }


}
