package com.pelrivia.zktimeszlp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** The main looper in tests: run what was posted to it, or wait for another thread's posts. */
final class MainThread {

    private MainThread() {
    }

    static void idle() {
        // This runs only tasks already due on the main looper. It does not wait for work running
        // on other threads.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until done holds (answers come from other threads). */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The loop runs at most 600 rounds of 50 ms, about 30 s, before the assert below fails.
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
