/*
 * Thin static wrappers over android.util.Log; String.valueOf makes a null message log as the text
 * null.
 */
package com.zenravex.sdkall.frame.util;

import android.util.Log;

/**
 * The framework's log, under the tag ZenraVexSDKALL unless one is given.
 */
public class LogUtil {

    private static final String TAG = "ZenraVexSDKALL";

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    /**
     * Debug output under the caller's tag; error has no tag overload and always uses TAG.
     */
    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
