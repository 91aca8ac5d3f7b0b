/*
 * Random source backed by the calling thread's ThreadLocalRandom. nextInt2 returns a value from
 * `from` (inclusive) to `until` (exclusive), and ThreadLocalRandom throws IllegalArgumentException
 * when `from` is not below `until`. getRandom returns the calling thread's instance after a Kotlin
 * not-null check.
 */
package app.core;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;
import kotlin.jvm.internal.Intrinsics;

public final class ThreadLocalRandomSource extends PlatformRandomBase {

    public ThreadLocalRandomSource() {
    }

    @Override
    public int nextInt2(int from, int until) {
        return ThreadLocalRandom.current().nextInt(from, until);
    }

    @Override
    public Random getRandom() {
        ThreadLocalRandom random = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(random, "ThreadLocalRandom.current()");
        return random;
    }
}
