/*
 * Runs each request on a new thread. fetch swaps in api.base, sends the form body for POST, and
 * reads the body for both success and error statuses. toMap turns the JSON into nested ArrayMaps.
 * The result is then posted to the main looper, where the code picks the callback. An instance
 * keeps no per-request state, so one instance can issue several requests, each on its own thread.
 */
package com.lorneria.jzkd.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.ArrayMap;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;

/**
 * One backend call, made off the main thread; the callback, which may be null, runs on the main
 * thread. The answer is {code, msg, data}: code 200 gives onSuccess(data), any other code
 * onFailure(the whole answer), and no answer or no JSON onFailure with an empty map. The system
 * property api.base, when set, replaces the scheme and host of every URL.
 */
public class HttpRequest {
    private final Context context;
    private final ApiCallback callback;
    /**
     * Any HTTP method name. Only "POST" sends params as a body; any other method ignores params.
     */
    private final String method;

    public HttpRequest(Context context, ApiCallback callback) {
        this(context, callback, "POST");
    }

    public HttpRequest(Context context, ApiCallback callback, String method) {
        this.context = context;
        this.callback = callback;
        this.method = method;
    }

    public void request(String url, String params) {
        new Thread(() -> {
            // Starts empty so that an IO or JSON failure still reaches the callback, as onFailure
            // with a map that has no code.
            ArrayMap<String, Object> answer = new ArrayMap<>();
            try {
                answer = toMap(new JSONObject(fetch(url, params)));
            } catch (IOException | JSONException e) {
                e.printStackTrace();
            }
            // Copied into an effectively final local because the lambda below cannot capture the
            // reassigned answer.
            ArrayMap<String, Object> map = answer;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (callback == null) {
                    return;
                }
                // String.valueOf makes both the integer 200 and the string "200" match. A missing
                // code becomes "null" and goes to onFailure.
                if ("200".equals(String.valueOf(map.get("code")))) {
                    Object data = map.get("data");
                    // Data that is not a JSON object, such as an array, a string or a missing key,
                    // is replaced by an empty map, so onSuccess never receives null.
                    callback.onSuccess(data instanceof ArrayMap ? (ArrayMap<String, Object>) data : new ArrayMap<>());
                } else {
                    callback.onFailure(map, context);
                }
            });
        }).start();
    }

    private String fetch(String url, String params) throws IOException {
        String base = System.getProperty("api.base");
        if (base != null) {
            url = url.replaceFirst("^[a-z]+://[^/]+", base);
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod(method);
        if ("POST".equals(method) && params != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(params.getBytes(StandardCharsets.UTF_8));
            }
        }
        // A status of 400 or above reads the error stream, so the backend's JSON error body still
        // reaches toMap. getErrorStream may return null, which the loop guards against.
        try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read returns -1 at end of stream. The > 0 test also stops on a zero-length read, and
            // a null stream gives an empty body, which then fails JSON parsing.
            for (int n; in != null && (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            return body.toString("UTF-8");
        }
    }

    private static ArrayMap<String, Object> toMap(JSONObject json) throws JSONException {
        ArrayMap<String, Object> map = new ArrayMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = json.get(key);
            // Nested objects are converted recursively. Arrays, numbers, strings and
            // JSONObject.NULL are kept as org.json returns them, so a numeric code arrives as an
            // Integer or Long.
            map.put(key, value instanceof JSONObject ? toMap((JSONObject) value) : value);
        }
        return map;
    }
}
