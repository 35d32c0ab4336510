package com.downjoy;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * Stand-in for the Downjoy SDK's platform entry: sign-in answers a signed-in account at once (a
 * member id from a counter, a token from it and the time) in a Bundle with "dj_mid" and "dj_token";
 * payment answers cancelled (code 100) unless a test has called setPaid(true).
 */
public class Downjoy {

    private static Downjoy instance;
    private static boolean paid;
    private static int members = 300000;

    public static Downjoy getInstance(Context context, String appId, String appKey) {
        if (instance == null) {
            instance = new Downjoy();
        }
        return instance;
    }

    /** For tests only. */
    public static void setPaid(boolean paid) {
        Downjoy.paid = paid;
    }

    public void openLoginDialog(Activity activity, CallbackListener listener) {
        Bundle data = new Bundle();
        data.putString("dj_mid", String.valueOf(++members));
        data.putString("dj_token", "dj" + members + "_" + System.currentTimeMillis());
        listener.onLoginSuccess(data);
    }

    public void openPaymentDialog(Activity activity, float money, String productName, String orderNo,
            CallbackListener listener) {
        if (paid) {
            listener.onPaymentSuccess(orderNo);
        } else {
            listener.onPaymentError(new DownjoyError(100, "支付取消"), orderNo);
        }
    }

    public void logout(Context context) {
    }
}
