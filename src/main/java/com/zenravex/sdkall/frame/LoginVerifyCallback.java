/*
 * Finishes a channel login after the server check. Either way it hides the progress dialog, and
 * only a success marks the sdk loggedIn before the game hears of it.
 */
package com.zenravex.sdkall.frame;

import com.zenravex.sdkall.frame.eneity.sdkall.CallbackInfo;
import com.zenravex.sdkall.frame.listener.RequestListener;
import com.zenravex.sdkall.frame.util.LogUtil;

/**
 * Handles the server's verification of the channel login: the game gets the channel userId with
 * code 0, or -25.
 */
class LoginVerifyCallback implements RequestListener {
    final TargetSdkCallback callback;
    final CallbackInfo info;

    LoginVerifyCallback(TargetSdkCallback callback, CallbackInfo info) {
        this.callback = callback;
        this.info = info;
    }

    @Override
    public void onFailure() {
        LogUtil.log("verify login fail");
        callback.sdk.dismissProgress();
        callback.sdk.listener.onLogin("登录验证失败", -25);
    }

    @Override
    public void onSuccess(Object result, int code) {
        callback.sdk.loggedIn = true;
        callback.sdk.dismissProgress();
        // The game gets the channel's userId from the CallbackInfo; the server's result is not
        // read here.
        callback.sdk.listener.onLogin(info.userId, 0);
    }
}
