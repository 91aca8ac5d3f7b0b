/*
 * Every caller shares one Random, and of returns that same instance whatever size is passed.
 */
package app.core;

import java.util.Random;

/**
 * Picks random indexes (e.g. which idle coin appears next).
 */
public final class RandomSource {
    private static final RandomSource INSTANCE = new RandomSource();
    private final Random random = new Random();

    public static RandomSource of(int size) {
        return INSTANCE;
    }

    /** A random index in [0, bound). */
    public int next(int bound) {
        // bound must be positive, or nextInt throws IllegalArgumentException; a bound of 3 yields
        // 0, 1 or 2.
        return random.nextInt(bound);
    }
}
