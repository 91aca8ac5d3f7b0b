/*
 * Identity mapping for step results in a reactive chain, shared through one instance.
 */
package app.core;

import com.lanvelia.data.StepResult;
import io.reactivex.functions.Function;

public final class StepResultMapper<T, R> implements Function<T, R> {

    public static final StepResultMapper INSTANCE = new StepResultMapper();

    public final StepResult accept(StepResult it) {
        // Calls isResultOk but returns the input unchanged, whatever the answer.
        it.isResultOk();
        return it;
    }

    @Override
    public Object apply(Object value) {
        // Casts the raw input, so anything other than a StepResult throws ClassCastException.
        return this.accept((StepResult) value);
    }
}
