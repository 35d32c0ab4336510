package com.meizu.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the Meizu game center SDK's platform entry: init and logout only return, login
 * answers a signed-in account (made from a counter) at once, and payOnline answers code 2 (the
 * user cancelled) unless a test has called setPaid(true), then code 0 (paid).
 */
public class MzGameCenterPlatform {

    private static int accounts;
    private static boolean paid;

    /** Only tests call this. */
    public static void setPaid(boolean paid) {
        MzGameCenterPlatform.paid = paid;
    }

    public static void init(Context context, String appId, String appKey) {
    }

    public static void login(Activity activity, MzLoginListener listener) {
        int n = ++accounts;
        listener.onLoginResult(0, new MzAccountInfo(String.valueOf(7000000 + n), "mz_user" + n,
                "mzs_" + System.currentTimeMillis() + "_" + n), "");
    }

    public static void logout(Context context) {
    }

    public static void payOnline(Activity activity, MzBuyInfo buyInfo, MzPayListener listener) {
        if (paid) {
            listener.onPayResult(0, buyInfo, "支付成功");
        } else {
            listener.onPayResult(2, buyInfo, "用户取消支付");
        }
    }
}
