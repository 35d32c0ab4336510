/*
 * Continues a recharge for SdkCore once the charge amount is known. The listener keeps the
 * original recharge arguments and, on success, passes the float "money" from the result bundle to
 * channel.rechargeByQuota. A failure forwards the message unchanged.
 */
package com.braveren.android.sdk.api;

import android.app.Activity;
import android.os.Bundle;

import com.braveren.android.sdk.apinterface.RechargeCallBack;
import com.braveren.android.sdk.entity.MultiResultListener;

class QuotaRechargeListener implements MultiResultListener {

    private final Activity activity;
    private final String userId;
    private final String serverId;
    private final String productId;
    private final String orderNo;
    private final RechargeCallBack rechargeCallback;
    final SdkCore channel;

    QuotaRechargeListener(SdkCore channel, Activity activity, String userId, String serverId,
            String productId, String orderNo, RechargeCallBack rechargeCallback) {
        this.channel = channel;
        this.activity = activity;
        this.userId = userId;
        this.serverId = serverId;
        this.productId = productId;
        this.orderNo = orderNo;
        this.rechargeCallback = rechargeCallback;
    }

    @Override
    public void onFailture(int errorCode, String message) {
        rechargeCallback.rechargeFaile(message);
    }

    @Override
    public void onSuccess(Bundle bundle) {
        // If the bundle has no "money" entry, getFloat returns 0 and that zero is passed on as the
        // amount.
        float rechargeMoney = bundle.getFloat("money");
        channel.rechargeByQuota(activity, userId, serverId, productId, orderNo, rechargeMoney,
                rechargeCallback);
    }
}
