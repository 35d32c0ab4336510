/*
 * Stores the signed-in uid, passport and session id in one private preferences file. The getters
 * fall back to 0 or the stored default when nothing has been saved yet.
 */
package com.braveren.android.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The game account that the partner server verified at sign-in, kept for the pay callbacks.
 */
public class UserInfoUtil {

    private static final String PREFS = "braveren_user";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void saveUid(Context context, int uid) {
        // commit writes to disk before returning, unlike apply, so it briefly blocks the calling
        // thread.
        prefs(context).edit().putInt("uid", uid).commit();
    }

    public static int getUid(Context context) {
        return prefs(context).getInt("uid", 0);
    }

    public static void savePassport(Context context, String passport) {
        prefs(context).edit().putString("passport", passport).commit();
    }

    public static String getPassport(Context context) {
        return prefs(context).getString("passport", "");
    }

    public static void saveSessionId(Context context, String sessionId) {
        prefs(context).edit().putString("sessionid", sessionId).commit();
    }

    public static String getSessionId(Context context) {
        return prefs(context).getString("sessionid", "");
    }
}
