/*
 * until loops over three steps: run every task queued on Robolectric's paused main looper, test
 * the condition, then sleep 10 ms so that other threads can post results. It fails the test after
 * 15 s without success.
 */
package com.zenravex.sdkall;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Runs the paused main looper until a condition holds, for answers that come from other threads. */
public final class Idle {

    private Idle() {
    }

    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Idling comes before the check, so a condition met by already-queued tasks passes in
            // the first round; until(() -> true) drains the queue once.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The deadline is checked only after a failed check, so a condition met in the last
            // round still passes.
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt becomes an AssertionError, which fails the test instead of being
                // swallowed.
                throw new AssertionError(e);
            }
        }
    }
}
