/*
 * Response wrapper that MatchFetcher's record listener receives; getData gives the MatchRecordData
 * page.
 */
package com.module.matchlibrary.data;

import com.lanvelia.data.BasicResult;

/**
 * One page of the user's match records.
 */
public class MatchRecordResult extends BasicResult {
    private MatchRecordData data;

    public MatchRecordData getData() {
        return data;
    }
}
