/*
 * Bridges the amount picker of WandoujiaSdk.recharge to the order request. It keeps the goods
 * name, server id, role id and extra from that call, and once a money value is chosen it passes
 * them with that value to rechargeByQuota. A picker failure is reported through the SDK's current
 * rechargeCallBack.
 */
package com.braveren.android.sdk.api;

import android.app.Activity;
import android.os.Bundle;

import com.braveren.android.sdk.entity.MultiResultListener;
import com.braveren.android.sdk.util.Logger;

class WandoujiaRechargeListener implements MultiResultListener {
    final WandoujiaSdk wandoujiaSdk;
    private final Activity activity;
    private final String goodsName;
    private final String serverId;
    private final String roleId;
    private final String extra;

    WandoujiaRechargeListener(WandoujiaSdk wandoujiaSdk, Activity activity, String goodsName, String serverId, String roleId, String extra) {
        this.wandoujiaSdk = wandoujiaSdk;
        this.activity = activity;
        this.goodsName = goodsName;
        this.serverId = serverId;
        this.roleId = roleId;
        this.extra = extra;
    }

    @Override
    public void onSuccess(Bundle bundle) {
        // Bundle.getFloat returns 0 when the key is absent; PayOrderHandler later refuses amounts
        // of 0 or less.
        float money = bundle.getFloat("money");
        Logger.log(WandoujiaSdk.TAG, "wdj money:" + money);
        // The callback passed on is the one recharge stored just before opening the picker, so
        // rechargeByQuota stores the same object again.
        wandoujiaSdk.rechargeByQuota(activity, goodsName, serverId, roleId, extra, money, wandoujiaSdk.rechargeCallBack);
    }

    @Override
    public void onFailture(int code, String msg) {
        wandoujiaSdk.rechargeCallBack.rechargeFaile(msg);
    }
}
