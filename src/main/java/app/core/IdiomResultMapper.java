package app.core;

import com.lanvelia.data.IdiomResult;
import io.reactivex.functions.Function;

public final class IdiomResultMapper<T, R> implements Function<T, R> {
    /**
     * Raw-typed shared instance. apply casts its input, so anything but an IdiomResult throws
     * ClassCastException.
     */
    public static final IdiomResultMapper instance = new IdiomResultMapper();

    public final IdiomResult checkResult(IdiomResult it) {
        // the outcome of the check is not used; the result is passed on unchanged
        it.isResultOk();
        return it;
    }

    @Override
    public Object apply(Object o) {
        IdiomResult result = (IdiomResult) o;
        checkResult(result);
        return result;
    }
}
