/*
 * Reports the outcome of the Downjoy payment dialog to the game's RechargeCallBack; the order
 * number Downjoy passes is not used on either path.
 */
package com.braveren.android.sdk.api;

import com.downjoy.CallbackListener;
import com.downjoy.DownjoyError;
import com.braveren.android.sdk.apinterface.RechargeCallBack;
import com.braveren.android.sdk.entity.UserData;
import com.braveren.android.sdk.util.UserInfoUtil;

/**
 * The Downjoy payment result: success reports the account stored at sign-in with the time in
 * seconds, as GfanPayCallbackImpl does; an error reports Downjoy's message.
 */
class DownjoyPayListener extends CallbackListener {

    private final RechargeCallBack rechargeCallback;
    final DownjoyPayHandler owner;

    DownjoyPayListener(DownjoyPayHandler owner, RechargeCallBack rechargeCallback) {
        this.owner = owner;
        this.rechargeCallback = rechargeCallback;
    }

    @Override
    public void onPaymentError(DownjoyError error, String orderNo) {
        // Only Downjoy's message text reaches the game.
        rechargeCallback.rechargeFaile(error.getMErrorMessage());
    }

    @Override
    public void onPaymentSuccess(String orderNo) {
        // Rebuilds the account from the stored uid, session id and passport, plus the current time
        // truncated to whole seconds; for example, 12,345,678 ms gives 12,345.
        UserData data = new UserData(UserInfoUtil.getUid(owner.owner.activity),
                UserInfoUtil.getSessionId(owner.owner.activity), "",
                UserInfoUtil.getPassport(owner.owner.activity), (int) (System.currentTimeMillis() / 1000), false);
        rechargeCallback.rechargeSuccess(data);
    }
}
