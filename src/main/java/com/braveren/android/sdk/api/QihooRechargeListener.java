/*
 * Bridges the amount-selection step of QihooSdk.recharge to the order request. It holds every
 * argument of that recharge call. When the picker reports success, the chosen money value from the
 * Bundle is passed with those arguments to QihooSdk.rechargeByQuota; a failure goes straight to
 * the given RechargeCallBack.
 */
package com.braveren.android.sdk.api;

import android.app.Activity;
import android.os.Bundle;

import com.braveren.android.sdk.apinterface.RechargeCallBack;
import com.braveren.android.sdk.entity.MultiResultListener;

class QihooRechargeListener implements MultiResultListener {
    final QihooSdk qihooSdk;
    private final Activity activity;
    private final String gooodsName;
    private final String goodsDes;
    private final String loginToken;
    private final String payCode;
    private final RechargeCallBack callback;

    QihooRechargeListener(QihooSdk qihooSdk, Activity activity, String gooodsName, String goodsDes, String loginToken, String payCode, RechargeCallBack callback) {
        this.qihooSdk = qihooSdk;
        this.activity = activity;
        this.gooodsName = gooodsName;
        this.goodsDes = goodsDes;
        this.loginToken = loginToken;
        this.payCode = payCode;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Bundle bundle) {
        // Bundle.getFloat returns 0 when no "money" key is present, and that 0 is then passed on
        // as the amount.
        float money = bundle.getFloat("money");
        qihooSdk.rechargeByQuota(activity, gooodsName, goodsDes, loginToken, payCode, money, callback);
    }

    @Override
    public void onFailture(int code, String msg) {
        // Uses the callback handed in, because QihooSdk.rechargeCallBack is only set later, inside
        // rechargeByQuota.
        callback.rechargeFaile(msg);
    }
}
