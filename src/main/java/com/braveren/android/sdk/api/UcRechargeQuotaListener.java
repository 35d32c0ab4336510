/*
 * Bridges RequestBuilder.selectMoney to the UC order request. It keeps the recharge arguments
 * passed to UcSdk.recharge. On failure the message goes to the RechargeCallBack. On success the
 * chosen amount is read from the result Bundle and passed, with the kept arguments, to
 * UcSdk.rechargeByQuota.
 */
package com.braveren.android.sdk.api;

import android.app.Activity;
import android.os.Bundle;

import com.braveren.android.sdk.apinterface.RechargeCallBack;
import com.braveren.android.sdk.entity.MultiResultListener;
import com.braveren.android.sdk.util.Logger;

class UcRechargeQuotaListener implements MultiResultListener {
    private final Activity activity;
    private final RechargeCallBack callback;
    final UcSdk owner;
    private final String orderId;
    private final String money;
    private final String productId;
    private final String productName;

    UcRechargeQuotaListener(UcSdk owner, Activity activity,
                                   String orderId, String money, String productId,
                                   String productName,
                                   RechargeCallBack callback) {
        this.owner = owner;
        this.activity = activity;
        this.orderId = orderId;
        this.money = money;
        this.productId = productId;
        this.productName = productName;
        this.callback = callback;
    }

    @Override
    public void onFailture(int code, String msg) {
        // The message is forwarded unchanged; the code is not passed on.
        callback.rechargeFaile(msg);
    }

    @Override
    public void onSuccess(Bundle data) {
        // The money field (order money string) and this quota go as separate arguments. A missing
        // key gives 0.0, which UcPayOrderHandler refuses.
        float quota = data.getFloat("money");
        Logger.log(UcSdk.libName, "uc money:"+quota);

        // Control returns to UcSdk, which posts the order request with this quota.
        owner.rechargeByQuota(activity, orderId, money, productId, productName, quota, callback);
    }
}
