/*
 * Wraps a WordDetails payload in the BasicResult code-and-message envelope, so callers check
 * isResultOk before reading data.
 */
package com.lanvelia.data;

/**
 * 成语详情
 */
public final class IdiomDetailResult extends BasicResult {
    /**
     * Stays null until it is set or filled by direct field access.
     */
    public WordDetails data;

    public IdiomDetailResult() {
    }

    public final WordDetails getData() {
        return this.data;
    }

    public final void setData(WordDetails data) {
        this.data = data;
    }

    @Override
    public String toString() {
        WordDetails data = this.data;
        StringBuilder builder = new StringBuilder();
        builder.append("ScratchCardIconResult(data=");
        builder.append(data);
        builder.append(")");
        return builder.toString();
    }
}
