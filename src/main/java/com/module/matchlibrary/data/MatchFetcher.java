/*
 * Static, non-instantiable entry points that load the match record screen's data. Each call builds
 * a MatchApi service from the shared Retrofit instance and applies Transformer.threadTransformer
 * to the Observable. It then subscribes a success consumer and an error consumer that both wrap
 * the caller's listener.
 */
package com.module.matchlibrary.data;

import com.lanvelia.global.util.http.RetrofitUtils;
import com.lanvelia.global.util.http.Transformer;

import app.core.MatchApi;
import app.core.MatchInfoConsumer;
import app.core.MatchInfoErrorConsumer;
import app.core.RecordListConsumer;
import app.core.RecordListErrorConsumer;

/**
 * Loads the match record screen's data: the summary of a match type and a page of its records.
 */
public final class MatchFetcher {
    /**
     * The constructor is private because the class has only static methods.
     */
    private MatchFetcher() {
    }

    /** Hears the summary request. */
    public interface OnMatchInfoListener {
        void onSuccess(MatchInfoResult result);

        void onFail();
    }

    /** Hears a records page request. */
    public interface OnRecordListListener {
        void onSuccess(MatchRecordResult result);

        void onFail();
    }

    /**
     * Returns at once and the listener hears later. The Disposable from subscribe is not kept, so
     * the request cannot be cancelled from here.
     */
    public static void getSummary(int type, OnMatchInfoListener listener) {
        RetrofitUtils.Companion.getInstance().create(MatchApi.class).getSummary(type)
                .compose(Transformer.threadTransformer())
                .subscribe(new MatchInfoConsumer(listener), new MatchInfoErrorConsumer(listener));
    }

    /**
     * pageNum and pageSize are passed through unchanged; MatchRecordData reports the page number
     * and the page count back.
     */
    public static void getRecords(int type, int pageNum, int pageSize, OnRecordListListener listener) {
        RetrofitUtils.Companion.getInstance().create(MatchApi.class).getRecords(type, pageNum, pageSize)
                .compose(Transformer.threadTransformer())
                .subscribe(new RecordListConsumer(listener), new RecordListErrorConsumer(listener));
    }
}
