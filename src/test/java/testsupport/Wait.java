/*
 * Lets tests wait for asynchronous app work by draining Robolectric's main looper and moving its
 * clock on in 20 ms steps. pass moves time by a fixed amount. until repeats drain, check and step
 * until a condition holds or a real-time deadline passes.
 */
package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Waits for work that ends on the main looper (Rx io requests to the backend stand-in, timers):
 * each step runs the main looper, moves its clock on 20 ms and sleeps 20 ms of real time.
 */
public final class Wait {

    private Wait() {
    }

    /** Runs what is due on the main looper now. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets {@code millis} pass on the main looper's clock (and as much real time). */
    public static void pass(long millis) {
        // Steps are 20 ms each, so the time passed rounds up to a multiple of 20: pass(50) runs
        // three steps, 60 ms, and pass(0) runs none.
        for (long passed = 0; passed < millis; passed += 20) {
            step();
        }
    }

    public static void until(BooleanSupplier condition) {
        until(condition, 10000);
    }

    public static void until(BooleanSupplier condition, long timeoutMillis) {
        // The deadline is wall-clock time, not the looper clock, because each step also sleeps for
        // real.
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            // Draining before the check means a condition met by work already due returns without
            // moving the clock.
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The check comes before this test, so after the deadline there is one more drain and
            // check before the error.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within " + timeoutMillis + " ms");
            }
            step();
        }
    }

    private static void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            // Keeps the interrupt flag set for callers; the wait itself goes on.
            Thread.currentThread().interrupt();
        }
    }
}
