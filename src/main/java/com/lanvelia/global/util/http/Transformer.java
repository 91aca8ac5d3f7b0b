/*
 * Wraps an Observable chain so its subscription runs on RxJava's io scheduler and its emissions
 * arrive on the Android main thread, where views may be touched; it is applied with compose().
 */
package com.lanvelia.global.util.http;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a request on the io scheduler and delivers its result on the main thread.
 */
public final class Transformer {
    private Transformer() {
    }

    public static <T> ObservableTransformer<T, T> threadTransformer() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
