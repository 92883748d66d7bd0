package com.lorneria.jzkd;

import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mockConstruction;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.ArrayMap;

import com.lorneria.jzkd.net.ApiCallback;
import com.lorneria.jzkd.net.HttpRequest;

import org.mockito.MockedConstruction;

import java.io.IOException;
import java.time.Duration;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.BackendServer;

/** The stand-in backend behind api.base, and a main-looper loop that waits for answers. */
public final class TestSupport {
    /**
     * Started once, then reused on later calls.
     */
    private static BackendServer backend;

    public static BackendServer backend() throws IOException {
        if (backend == null) {
            backend = BackendServer.start();
        }
        // Set on every call, not only the first, so requests go to this backend whatever ran
        // before.
        System.setProperty("api.base", backend.url());
        return backend;
    }

    /** Runs the main looper, its clock moving with real time, until done holds or 10 s pass. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // 500 rounds of 20 ms make the 10 s limit.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            // Advancing the looper clock lets posted delays fire, while the sleep gives request
            // threads and the SDK real time to progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        // On timeout this fails the test rather than returning quietly.
        assertTrue(done.getAsBoolean());
    }

    /** An answer's map from keys and values in turn. */
    public static ArrayMap<String, Object> map(Object... keysAndValues) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            // Keys have to be Strings. An odd count throws ArrayIndexOutOfBoundsException on the
            // last key.
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** Holds back every HttpRequest the code makes, keeping its callback under the URL it asks. */
    public static class Requests implements AutoCloseable {
        /** "url" or "url body", and the request's callback. */
        public final List<Map.Entry<String, ApiCallback>> made = new ArrayList<>();
        /**
         * Every HttpRequest built while this is open is a mock, and request records the call
         * instead of fetching. A recorded key looks like "action/err code=20001&error=no%20fill":
         * the URL, a space, then the body.
         */
        private final MockedConstruction<HttpRequest> mocked = mockConstruction(HttpRequest.class, (mock, context) ->
                doAnswer(call -> made.add(new AbstractMap.SimpleEntry<>(call.getArgument(0)
                        + (call.getArgument(1) == null ? "" : " " + call.getArgument(1)), (ApiCallback) context.arguments().get(1))))
                        .when(mock).request(any(), any()));

        /** The callback of the last request whose URL or body holds part. */
        public ApiCallback callback(String part) {
            // The last match wins. No match throws NoSuchElementException.
            return made.stream().filter(e -> e.getKey().contains(part)).reduce((a, b) -> b).orElseThrow().getValue();
        }

        public long count(String part) {
            return made.stream().filter(e -> e.getKey().contains(part)).count();
        }

        @Override
        public void close() {
            // Has to be closed, or later construction on this thread keeps giving mocks.
            mocked.close();
        }
    }
}
