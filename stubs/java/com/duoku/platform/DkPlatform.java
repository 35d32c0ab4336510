package com.duoku.platform;

import android.app.Activity;

/**
 * Stand-in for the Duoku platform entry: sign-in answers a signed-in account at once (a uid from a
 * counter, a session from it and the time) with LOGIN_SUCCESS; the charge centre closes with its
 * order check unpaid unless a test has called setPaid(true).
 */
public class DkPlatform {

    public static final int LOGIN_SUCCESS = 1;

    private static DkPlatform instance;
    private static boolean paid;
    private static int uids = 500000;
    private String uid;
    private String sessionId;

    public static DkPlatform getInstance() {
        if (instance == null) {
            instance = new DkPlatform();
        }
        return instance;
    }

    /** For tests only. */
    public static void setPaid(boolean paid) {
        DkPlatform.paid = paid;
    }

    public void init(Activity activity, String appId, String appKey) {
    }

    public void dkLogin(Activity activity, DkProCallbackListener.OnLoginProcessListener listener) {
        uid = String.valueOf(++uids);
        sessionId = "dk" + uid + "_" + System.currentTimeMillis();
        listener.onLoginProcess(LOGIN_SUCCESS);
    }

    public String dkGetLoginUid() {
        return uid;
    }

    public String dkGetSessionId() {
        return sessionId;
    }

    public void dkUniPayForCoin(Activity activity, int rate, String productName, String orderId, int money,
            String description, DkProCallbackListener.OnExitChargeCenterListener listener) {
        listener.doOrderCheck(paid, paid ? "支付成功" : "支付取消");
    }

    public void dkLogout(Activity activity) {
        uid = null;
        sessionId = null;
    }
}
