/*
 * Completes a tracking request: on success it closes the response body to release the connection,
 * and on failure it logs through ErrorReporter.
 */
package app.core;

/**
 * 上报日志请求的回调实现类。
 * <p>
 * 成功时关闭响应流以释放连接资源，失败时记录错误日志。
 * </p>
 */
public final class TrackResultCallback implements LoadCallback {

    @Override
    public void onSuccess(HttpResponse response) {
        // 关闭响应流释放连接资源
        response.getBody().close();
    }

    @Override
    public void onError(Throwable error) {
        // 记录上报失败的错误信息
        ErrorReporter.error("LogService send track request encounter error", error);
    }
}
