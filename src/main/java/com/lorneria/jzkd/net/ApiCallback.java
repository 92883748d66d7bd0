package com.lorneria.jzkd.net;

import android.content.Context;
import android.util.ArrayMap;

import com.lorneria.jzkd.util.StringUtils;

/**
 * Answer of one backend call. HttpRequest calls onFailure, which hands on to onError; the default
 * failure handling toasts the answer's msg.
 */
public abstract class ApiCallback {
    public abstract void onSuccess(ArrayMap<String, Object> map);

    /**
     * Override to treat non-200 answers apart from other errors; onError is the shared fallback.
     */
    public void onFailure(ArrayMap<String, Object> map, Context context) {
        onError(map, context);
    }

    public void onError(ArrayMap<String, Object> map, Context context) {
        // An answer without msg, such as the empty map for no reply, fails with no toast.
        if (map.containsKey("msg")) {
            StringUtils.showToast(context, String.valueOf(map.get("msg")));
        }
    }
}
