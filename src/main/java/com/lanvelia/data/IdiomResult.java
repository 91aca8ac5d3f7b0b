/*
 * Response for the next idiom question. Code and msg come from BasicResult, and data is the
 * IdiomData whose uaStatus text carries the question.
 */
package com.lanvelia.data;

/**
 * Next idiom question response: {code, msg, data: IdiomData}; code 6 = all done today.
 */
public class IdiomResult extends BasicResult {
    public IdiomData data;

    public final IdiomData getData() {
        return data;
    }

    @Override
    public String toString() {
        return "IdiomResult(code=" + code + ", msg=" + msg + ", data=" + data + ")";
    }
}
