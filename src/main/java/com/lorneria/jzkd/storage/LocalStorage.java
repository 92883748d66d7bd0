/*
 * Lazily creates one wrapper over a private preferences file named local_storage. It uses the
 * application context, so the first caller's activity is not held. Writes are applied
 * asynchronously, and a missing key reads as an empty string.
 */
package com.lorneria.jzkd.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One instance over the app's SharedPreferences.
 */
public class LocalStorage {
    private static LocalStorage instance;
    private final SharedPreferences preferences;

    private LocalStorage(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("local_storage", Context.MODE_PRIVATE);
    }

    public static synchronized LocalStorage getInstance(Context context) {
        if (instance == null) {
            instance = new LocalStorage(context);
        }
        return instance;
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }
}
