package com.mappn.sdk.uc;

import android.app.Activity;

/**
 * Stand-in for the Gfan user centre: login answers a signed-in account (made from a counter) at
 * once, and logout only returns.
 */
public class GfanUCenter {

    private static int accounts;

    public static void login(Activity activity, GfanUCCallback callback) {
        int n = ++accounts;
        callback.onSuccess(new User(6000000 + n, "gfan_t" + System.currentTimeMillis() + "_" + n), 0);
    }

    public static void logout(Activity activity) {
    }
}
