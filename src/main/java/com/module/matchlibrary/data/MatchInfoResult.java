/*
 * Response wrapper that MatchFetcher's summary listener receives; getData gives the MatchInfoData.
 */
package com.module.matchlibrary.data;

import com.lanvelia.data.BasicResult;

/**
 * The user's match summary of one type.
 */
public class MatchInfoResult extends BasicResult {
    private MatchInfoData data;

    public MatchInfoData getData() {
        return data;
    }
}
