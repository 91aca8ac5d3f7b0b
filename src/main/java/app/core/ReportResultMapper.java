package app.core;

import com.lanvelia.data.ReportResult;
import io.reactivex.functions.Function;

public final class ReportResultMapper<T, R> implements Function<T, R> {
    /**
     * Raw-typed shared instance. apply casts its input, so anything but a ReportResult throws
     * ClassCastException.
     */
    public static final ReportResultMapper instance = new ReportResultMapper();

    public final ReportResult checkResult(ReportResult rr) {
        // the outcome of the check is not used; the result is passed on unchanged
        rr.isResultOk();
        return rr;
    }

    @Override
    public Object apply(Object o) {
        ReportResult result = (ReportResult) o;
        checkResult(result);
        return result;
    }
}
