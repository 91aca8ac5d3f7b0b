/*
 * Holds a list of IdiomDetail entries in one field, with a plain getter and setter.
 */
package com.lanvelia.data;

import java.util.List;

public final class WordDetails {
    public List<IdiomDetail> wordDetails;

    public final List<IdiomDetail> getWordDetails() {
        return this.wordDetails;
    }

    public final void setWordDetails(List<IdiomDetail> list) {
        this.wordDetails = list;
    }
}
