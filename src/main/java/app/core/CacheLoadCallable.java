/*
 * Wraps an already available composition as a load result, so a cache hit can be handed to code
 * that expects a Callable and runs no loading work.
 */
package app.core;

import android.util.Log;

import java.util.concurrent.Callable;

public final class CacheLoadCallable implements Callable<LoadResult<AnimationComposition>> {
    public final
    AnimationComposition cached;

    public CacheLoadCallable(AnimationComposition cached) {
        this.cached = cached;
    }

    @Override
    public LoadResult<AnimationComposition> call() {
        Log.d("Alex", "call\treturning from cache");
        return new LoadResult<AnimationComposition>(cached);
    }
}
