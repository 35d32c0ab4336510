/*
 * Receives the outcome of WandouPay.pay started by PayOrderHandler. An error is logged, and
 * PayFailRunnable is posted to the main looper to report rechargeFaile there. A success builds
 * payment data from the values saved at login and calls rechargeSuccess directly on whatever
 * thread delivers it.
 */
package com.braveren.android.sdk.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.braveren.android.sdk.entity.UserData;
import com.braveren.android.sdk.util.UserInfoUtil;
import com.wandoujia.sdk.plugin.paydef.PayCallBack;
import com.wandoujia.sdk.plugin.paydef.User;
import com.wandoujia.sdk.plugin.paydef.WandouOrder;

class WandoujiaPayCallback implements PayCallBack {
    final PayOrderHandler payOrderHandler;
    private final Activity activity;

    WandoujiaPayCallback(PayOrderHandler payOrderHandler, Activity activity) {
        this.payOrderHandler = payOrderHandler;
        this.activity = activity;
    }

    public void onError(User user, WandouOrder wandouOrder) {
        Log.w(WandoujiaSdk.TAG, "onError:" + wandouOrder);
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new PayFailRunnable(this));
    }

    public void onSuccess(User user, WandouOrder wandouOrder) {
        Log.w(WandoujiaSdk.TAG, "onSuccess:" + wandouOrder);
        // Uid, session id and passport come from what LoginVerifyHandler stored; the last numeric
        // field is the current time in whole seconds, for example 5000 ms gives 5.
        UserData userData = new UserData(UserInfoUtil.getUid(activity),
                UserInfoUtil.getSessionId(activity), "",
                UserInfoUtil.getPassport(activity),
                Integer.parseInt("" + System.currentTimeMillis() / 1000),false);
        payOrderHandler.wandoujiaSdk.rechargeCallBack.rechargeSuccess(userData);
    }
}
