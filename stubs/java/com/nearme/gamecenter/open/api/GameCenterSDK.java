package com.nearme.gamecenter.open.api;

import android.content.Context;

import com.nearme.gamecenter.open.core.account.AccountManager;
import com.nearme.gamecenter.open.core.framework.GCInternal;

/**
 * Stand-in for the GameCenter SDK's entry: sign-in gives the account service a new request token
 * (from a counter and the time) and answers success at once; the NBAO payment answers cancelled
 * (code 1004) unless a test has called setPaid(true).
 */
public class GameCenterSDK {

    private static final GameCenterSDK INSTANCE = new GameCenterSDK();
    private static boolean paid;

    public static GameCenterSDK getInstance() {
        return INSTANCE;
    }

    /** For tests only. */
    public static void setPaid(boolean paid) {
        GameCenterSDK.paid = paid;
    }

    public static void init(Context context, String appKey, String appSecret) {
    }

    public static void setmCurrentContext(Context context) {
    }

    public void doLogin(Context context, ApiCallback callback) {
        ((AccountManager) GCInternal.getInstance().getService("account_service")).signIn();
        callback.onSuccess("登录成功", 1001);
    }

    public void doPaymentForNBAO(ApiCallback callback, ProductInfo order) {
        if (paid) {
            callback.onSuccess("支付成功", 1001);
        } else {
            callback.onFailure("支付取消", 1004);
        }
    }

    public void doLogout(Context context) {
    }
}
