/*
 * Holds the Meizu recharge arguments while the player picks an amount. On success the float
 * "money" is read and everything goes to the owner's rechargeByQuota, in the order captured, with
 * the static MeizuSdkImpl.activity. On failure only the message goes to the game.
 */
package com.braveren.android.sdk.api;

import android.os.Bundle;

import com.braveren.android.sdk.apinterface.RechargeCallBack;
import com.braveren.android.sdk.entity.MultiResultListener;

/**
 * Keeps the recharge arguments across the amount step, then hands the amount picked to
 * rechargeByQuota. A cancelled step is reported to the callback.
 */
class MeizuRechargeListener implements MultiResultListener {
    final MeizuSdkImpl owner;
    private final String userId;
    private final String serverId;
    private final String productId;
    private final String callbackInfo;
    private final RechargeCallBack rechargeCallback;

    MeizuRechargeListener(MeizuSdkImpl meizuSdkImpl, String userId, String serverId, String productId,
            String callbackInfo, RechargeCallBack rechargeCallback) {
        this.owner = meizuSdkImpl;
        this.userId = userId;
        this.serverId = serverId;
        this.productId = productId;
        this.callbackInfo = callbackInfo;
        this.rechargeCallback = rechargeCallback;
    }

    @Override
    public void onSuccess(Bundle bundle) {
        // Bundle.getFloat gives 0.0 when "money" is absent, and that value is passed on as is.
        float money = bundle.getFloat("money");
        owner.rechargeByQuota(MeizuSdkImpl.activity, userId, serverId, productId, callbackInfo, money,
                rechargeCallback);
    }

    @Override
    public void onFailture(int code, String msg) {
        // The error code is dropped; only msg reaches the game.
        rechargeCallback.rechargeFaile(msg);
    }
}
