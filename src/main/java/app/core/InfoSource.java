/*
 * Observable source that emits one AssetBalance on each subscription, built from the GoldBalance
 * values at that moment, and then completes. The balance is passed twice and the last argument is
 * always 0f; INSTANCE can be shared because the source keeps no state.
 */
package app.core;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import kotlin.jvm.internal.Intrinsics;

public final class InfoSource<T> implements ObservableOnSubscribe<AssetBalance> {
    public static final InfoSource INSTANCE = new InfoSource();

    @Override
    public final void subscribe(ObservableEmitter<AssetBalance> emitter) {
        Intrinsics.checkParameterIsNotNull(emitter, "emitter");
        emitter.onNext(new AssetBalance(GoldBalance.INSTANCE.getBalance(), GoldBalance.INSTANCE.getGoldMoney(),
                GoldBalance.INSTANCE.getBalance(), 0f));
        emitter.onComplete();
    }
}
