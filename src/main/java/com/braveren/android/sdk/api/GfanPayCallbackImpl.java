/*
 * Reports the result of a Gfan payment to the game. An error always gives the generic payment
 * failure. A success builds a UserData from the uid, session id and passport saved at login, an
 * empty string, the current Unix time in seconds and false. The context is reached through the
 * owning response handler's GfanSdkImpl, so init must have run first.
 */
package com.braveren.android.sdk.api;

import com.mappn.sdk.pay.GfanPayCallback;
import com.mappn.sdk.pay.model.Order;
import com.mappn.sdk.uc.User;
import com.braveren.android.sdk.apinterface.RechargeCallBack;
import com.braveren.android.sdk.entity.UserData;
import com.braveren.android.sdk.util.UserInfoUtil;

class GfanPayCallbackImpl implements GfanPayCallback {

    private final RechargeCallBack rechargeCallback;
    final GfanPayResponseHandler owner;

    GfanPayCallbackImpl(GfanPayResponseHandler owner, RechargeCallBack rechargeCallback) {
        this.owner = owner;
        this.rechargeCallback = rechargeCallback;
    }

    @Override
    public void onError(User user) {
        rechargeCallback.rechargeFaile("支付失败，请稍后重试");
    }

    @Override
    public void onSuccess(User user, Order order) {
        UserData data = new UserData(
                UserInfoUtil.getUid(owner.owner.context),
                UserInfoUtil.getSessionId(owner.owner.context),
                "",
                UserInfoUtil.getPassport(owner.owner.context),
                Integer.parseInt("" + System.currentTimeMillis() / 1000),
                false);
        rechargeCallback.rechargeSuccess(data);
    }
}
