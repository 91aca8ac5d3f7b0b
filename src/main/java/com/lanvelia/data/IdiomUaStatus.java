/*
 * Parsed form of IdiomData.uaStatus, filled through its public fields. The counts are boxed
 * Integers, so each is null when the JSON leaves it out, and getWordChainsResp holds the current
 * question.
 */
package com.lanvelia.data;

/**
 * The day's idiom counts and the current question.
 */
public final class IdiomUaStatus {
    public Integer leftAnswerCount;
    public Integer dayLimit;
    public Integer dayAnswerCount;
    public IdiomGetWordChainsResp getWordChainsResp;

    public final Integer getLeftAnswerCount() {
        return leftAnswerCount;
    }

    public final Integer getDayLimit() {
        return dayLimit;
    }

    public final Integer getDayAnswerCount() {
        return dayAnswerCount;
    }

    public final IdiomGetWordChainsResp getGetWordChainsResp() {
        return getWordChainsResp;
    }
}
