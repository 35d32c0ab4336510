/*
 * Turns the result of the Duoku charge center into a RechargeCallBack call. A failure forwards the
 * platform's message unchanged. A success builds a UserData from the uid, session id and passport
 * that UserInfoUtil saved at login, an empty string, the current Unix time in seconds and false.
 */
package com.braveren.android.sdk.api;

import com.duoku.platform.DkProCallbackListener;
import com.braveren.android.sdk.apinterface.RechargeCallBack;
import com.braveren.android.sdk.entity.UserData;
import com.braveren.android.sdk.util.UserInfoUtil;

class DuokuChargeExitListener implements DkProCallbackListener.OnExitChargeCenterListener {

    private final RechargeCallBack rechargeCallback;
    final DuokuPayHandler handler;

    DuokuChargeExitListener(DuokuPayHandler handler, RechargeCallBack rechargeCallback) {
        this.handler = handler;
        this.rechargeCallback = rechargeCallback;
    }

    public void doOrderCheck(boolean success, String message) {
        if (!success) {
            rechargeCallback.rechargeFaile(message);
            return;
        }
        // The saved identity is read through handler.channel.activity, so the SdkCore activity
        // must still be set when the charge center closes.
        UserData data = new UserData(
                UserInfoUtil.getUid(handler.channel.activity),
                UserInfoUtil.getSessionId(handler.channel.activity), "",
                UserInfoUtil.getPassport(handler.channel.activity), Integer.parseInt("" + System.currentTimeMillis() / 1000), false);
        rechargeCallback.rechargeSuccess(data);
    }
}
