package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class InfoSource<T> implements EmitterSource<AssetBalance> {
    public static final InfoSource INSTANCE = new InfoSource();

    @Override
    public final void subscribe(ValueEmitter<AssetBalance> emitter) {
        Intrinsics.checkParameterIsNotNull(emitter, "emitter");
        emitter.onNext(new AssetBalance(goldbalance.INSTANCE.getBalance(), String.valueOf(goldbalance.INSTANCE.getCoins()),
                goldbalance.INSTANCE.getBalance(), goldbalance.INSTANCE.getCash()));
        emitter.onComplete();
    }
}
