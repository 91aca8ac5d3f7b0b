/*
 * Holds one word-chain question as parsed out of uaStatus: an id, two idioms and the option text.
 * The commas in option are kept, and nothing here splits them.
 */
package com.lanvelia.data;

/**
 * One word-chain question: two idioms and four options joined by commas.
 */
public final class IdiomGetWordChainsResp {
    public Integer id;
    public String word1;
    public String word2;
    public String option;

    public final Integer getId() {
        return id;
    }

    public final String getWord1() {
        return word1;
    }

    public final String getWord2() {
        return word2;
    }

    public final String getOption() {
        return option;
    }
}
