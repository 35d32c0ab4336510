/*
 * Maps Braveren recharge results onto the channel's payListener. The back key and a failure both
 * report -36, and success reports empty content. payListener must already be set by doPay.
 */
package com.zenravex.sdkall.braveren;

import com.braveren.android.sdk.apinterface.RechargeCallBack;
import com.braveren.android.sdk.apinterface.UserAccount;

class BraverenRechargeCallback implements RechargeCallBack {
    final BraverenChannel channel;

    BraverenRechargeCallback(BraverenChannel channel) {
        this.channel = channel;
    }

    @Override
    public void backKey(String msg) {
        channel.payListener.onPayFail("", -36);
    }

    @Override
    public void rechargeFaile(String error) {
        channel.payListener.onPayFail("", -36);
    }

    @Override
    public void rechargeSuccess(UserAccount user) {
        channel.payListener.onPaySuccess("");
    }
}
