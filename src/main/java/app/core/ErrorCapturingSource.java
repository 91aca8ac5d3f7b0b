/*
 * Wraps a data source so that an IOException thrown while reading is stored in the given
 * error-catching body and then rethrown unchanged. Successful reads pass straight through.
 */
package app.core;

import java.io.IOException;

/**
 * 读取时的异常拦截，只在出现 IOException 时记录并重新抛出
 */

public class ErrorCapturingSource extends ForwardingDataSource {

    public final ResponseCall.ErrorCatchingBody errors;

    public ErrorCapturingSource(ResponseCall.ErrorCatchingBody errors, DataSource delegate) {
        super(delegate);
        this.errors = errors;
    }

    @Override
    public long read(DataBuffer sink, long byteCount) throws IOException {
        try {
            return super.read(sink, byteCount);
        } catch (IOException e) {
            errors.thrownException = e;
            throw e;
        }
    }
}
