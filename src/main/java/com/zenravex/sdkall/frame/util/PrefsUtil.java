/*
 * Writes one int per call in private mode; apply saves asynchronously, so the call returns before
 * the value reaches disk.
 */
package com.zenravex.sdkall.frame.util;

import android.content.Context;

/**
 * Writes values to the app's shared preferences.
 */
public class PrefsUtil {

    public static void putInt(Context ctx, String prefsName, String key, int value) {
        ctx.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }
}
