/*
 * Reports the end of a game-center payment to the RechargeCallBack. A failure forwards the SDK
 * message. A success builds a UserData from the uid, session id and passport stored at login, with
 * an empty third field, the current time in whole seconds and false.
 */
package com.braveren.android.sdk.api;

import com.nearme.gamecenter.open.api.ApiCallback;
import com.braveren.android.sdk.apinterface.RechargeCallBack;
import com.braveren.android.sdk.entity.UserData;
import com.braveren.android.sdk.util.UserInfoUtil;

class GameCenterPayCallback implements ApiCallback {

    private final RechargeCallBack callback;
    final RechargeResultHandler handler;

    GameCenterPayCallback(RechargeResultHandler handler, RechargeCallBack callback) {
        this.handler = handler;
        this.callback = callback;
    }
    @Override
    public void onFailure(String msg, int code) {
        callback.rechargeFaile(msg);

    }

    @Override
    public void onSuccess(String msg, int code) {
        // The handler's sdk supplies the context for reading the stored values; the time is
        // milliseconds divided by 1000, so 12345678 becomes 12345.
        UserData userData = new UserData(UserInfoUtil.getUid(handler.sdk.context),
                UserInfoUtil.getSessionId(handler.sdk.context),
                "", UserInfoUtil.getPassport(handler.sdk.context),
                Integer.parseInt(""+System.currentTimeMillis()/1000),
                false);
        callback.rechargeSuccess(userData);
    }

}
