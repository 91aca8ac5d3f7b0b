/*
 * Holds an Observable source for a live value; no code shown here subscribes to it.
 */
package app.core;

import io.reactivex.Observable;

public final class CachedLiveValue<T> extends LiveValueBase<T> {
    public final Observable<T> source;
    public CachedLiveValue(Observable<T> source) {
        this.source = source;
    }
}
