package com.lorneria.jzkd;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.BackendServer;

/** The stand-in backend behind api.base, and a main-looper loop that waits for answers. */
public final class TestSupport {
    private static BackendServer backend;

    public static BackendServer backend() throws IOException {
        if (backend == null) {
            backend = BackendServer.start();
        }
        System.setProperty("api.base", backend.url());
        return backend;
    }

    /** Runs the main looper, its clock moving with real time, until done holds or 10 s pass. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }
}
