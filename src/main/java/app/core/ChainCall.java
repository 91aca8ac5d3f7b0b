/*
 * Runs one HttpRequest2 through an interceptor chain made of the provider's interceptors in order,
 * then a ChainInterceptor at the end. execute2 runs it on the calling thread; enqueue runs it on
 * the client's executor and passes the callback executor to TaskRunnable.
 */
package app.core;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * 请求的拦截器链
 */
public class ChainCall {
    public final HttpEngine client;
    public final HttpRequest2 request;
    public InterceptorProvider interceptorSource;

    public ChainCall(HttpEngine client, HttpRequest2 request, InterceptorProvider interceptorSource) {
        this.client = client;
        this.request = request;
        this.interceptorSource = interceptorSource;
    }

    /**
     * 同步请求
     */
    public HttpResponse execute2() throws IOException {
        try {
            return proceed();
        } catch (IOException e) {
            // The original IOException becomes the cause of the one rethrown.
            throw new IOException(e);
        }
    }

    /**
     * 异步请求
     */
    public void enqueue(LoadCallback callback) {
        Executor executor = client.getCallbackExecutor();
        client.getExecutor().execute(new TaskRunnable(this, executor, callback));
    }

    public final HttpResponse proceed() throws IOException {
        List<Interceptor2> interceptors = new ArrayList<>();
        // A fresh list is built per call, so interceptors changed on the provider apply from the
        // next call on.
        interceptors.addAll(interceptorSource.getInterceptors());
        interceptors.add(new ChainInterceptor());
        return new RealChain(client, interceptors, 0, request, this).proceed(request);
    }
}
