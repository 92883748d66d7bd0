/*
 * A null-tolerant empty check and a one-line short toast shown from the given context.
 */
package com.lorneria.jzkd.util;

import android.content.Context;
import android.widget.Toast;

public class StringUtils {
    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
