/*
 * Sits between the amount-picking step and the channel's order request. The constructor captures
 * every recharge argument, and nothing is charged until the amount step reports back. On success
 * the owner's rechargeByQuota is called with the chosen amount. On failure the game's
 * RechargeCallBack is told straight away.
 */
package com.braveren.android.sdk.api;

import android.app.Activity;
import android.os.Bundle;

import com.braveren.android.sdk.apinterface.RechargeCallBack;
import com.braveren.android.sdk.entity.MultiResultListener;
import com.braveren.android.sdk.entity.SDKInterface;

/**
 * Keeps the recharge arguments of the Downjoy or GameCenter channel across the amount step, then
 * hands them to its rechargeByQuota.
 */
class ChannelQuotaListener implements MultiResultListener {

    private final Activity activity;
    private final String goodsName;
    private final String serverId;
    private final String roleId;
    private final String extra;
    private final RechargeCallBack rechargeCallback;
    final SDKInterface owner;

    ChannelQuotaListener(SDKInterface owner, Activity activity, String goodsName, String serverId, String roleId,
            String extra, RechargeCallBack rechargeCallback) {
        this.owner = owner;
        this.activity = activity;
        this.goodsName = goodsName;
        this.serverId = serverId;
        this.roleId = roleId;
        this.extra = extra;
        this.rechargeCallback = rechargeCallback;
    }

    @Override
    public void onFailture(int errorCode, String message) {
        // The error code is dropped; only the message reaches the game.
        rechargeCallback.rechargeFaile(message);
    }

    @Override
    public void onSuccess(Bundle bundle) {
        // Bundle.getFloat returns 0.0 when "money" is absent, and that zero is passed on unchanged
        // as the amount.
        owner.rechargeByQuota(activity, goodsName, serverId, roleId, extra, bundle.getFloat("money"),
                rechargeCallback);
    }
}
