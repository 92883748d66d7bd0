/*
 * Robolectric tests of HttpRequest against BackendServer on loopback. A JSON answer with code 200
 * goes to onSuccess with its data map, any other code goes to onError with the whole answer, and a
 * failed connection goes to onError with no code. The URLs name public hosts, but the requests
 * reach the api.base address that the tests set.
 */
package com.lorneria.jzkd.net;

import static com.lorneria.jzkd.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.util.ArrayMap;

import com.lorneria.jzkd.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class HttpRequestTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Collect each map passed to the callback, in order.
     */
    private final List<ArrayMap<String, Object>> successes = new ArrayList<>();
    private final List<ArrayMap<String, Object>> errors = new ArrayList<>();
    /** Overrides onError only, as InterstitialAdManager does. */
    private final ApiCallback callback = new ApiCallback() {
        @Override
        public void onSuccess(ArrayMap<String, Object> map) {
            successes.add(map);
        }

        @Override
        public void onError(ArrayMap<String, Object> map, Context context) {
            errors.add(map);
        }
    };

    @Test
    public void code200ReachesOnSuccessWithTheDataAndAnotherCodeOnError() throws Exception {
        TestSupport.backend();
        // Class 10001 with type 3 matches the backend's Baidu row, so the data carries aid 7800142
        // and channel 3, a JSON number that arrives as an Integer.
        new HttpRequest(activity, callback, "GET").request("https://api.adserver.example/api/v2/ads/action/load?class=10001&type=3", null);
        idleUntil(() -> successes.size() == 1);
        assertEquals("7800142", successes.get(0).get("aid"));
        assertEquals(3, successes.get(0).get("channel"));

        // The backend has a class 10002 slot only for type 22, so type 5 gets code 40400 and goes
        // to onError.
        new HttpRequest(activity, callback, "GET").request("https://api.service.example/api/v2/ads/action/load?class=10002&type=5", null);
        idleUntil(() -> errors.size() == 1);
        assertEquals(40400, errors.get(0).get("code"));
        assertEquals(1, successes.size());
    }

    @Test
    public void postSendsItsParametersAsAFormBody() throws Exception {
        BackendServer backend = TestSupport.backend();
        // No callback is given. The backend decodes the form body and logs it with sorted keys,
        // which gives the string awaited below.
        new HttpRequest(activity, null).request("https://api.service.example/api/v2/ads/action/err", "code=0&error=播放失败");
        idleUntil(() -> backend.events.contains("err {code=0, error=播放失败}"));
    }

    @Test
    public void noAnswerReachesOnFailureWithoutACode() throws Exception {
        int closedPort;
        // Opening and then closing a socket on port 0 leaves a local port that nothing listens on,
        // so the request fails to connect.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // Points api.base at the closed port instead of at a running backend.
        System.setProperty("api.base", "http://127.0.0.1:" + closedPort);
        new HttpRequest(activity, callback, "GET").request("https://api.service.example/api/v2/videodown/click?id=6", null);
        idleUntil(() -> errors.size() == 1);
        assertFalse(errors.get(0).containsKey("code"));
        assertTrue(successes.isEmpty());
    }
}
