/*
 * Thin wrappers over android.util.Log at debug, info and error level, passing the caller's tag
 * through.
 */
package com.braveren.android.sdk.util;

import android.util.Log;

/**
 * The Braveren SDK's log.
 */
public class Logger {

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
