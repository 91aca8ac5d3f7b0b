package app.core;

/**
 * 执行请求并返回原始响应
 */
public interface HttpStack {
    /**
     * 执行请求处理.
     *
     * @param request 请求 需要被执行
     */
    RawResponse performRequest(BaseRequest<?> request) throws RequestException;
}
