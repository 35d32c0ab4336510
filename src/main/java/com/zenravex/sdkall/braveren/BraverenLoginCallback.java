/*
 * Turns Braveren login results into framework listener calls. Success builds a CallbackInfo from
 * the UserAccount, and the back key or a failure both map to a login failure. On success it also
 * sends a server statistics call for the activity captured when login started.
 */
package com.zenravex.sdkall.braveren;

import android.app.Activity;

import com.braveren.android.sdk.apinterface.LoginCallBack;
import com.braveren.android.sdk.apinterface.UserAccount;
import com.braveren.android.sdk.ui.PayManager;
import com.zenravex.sdkall.frame.eneity.sdkall.CallbackInfo;
import com.zenravex.sdkall.frame.listener.TargetSdkListener;
import com.zenravex.sdkall.frame.util.LogUtil;

/**
 * Passes Braveren login results on. Backing out and failing both report -26.
 */
class BraverenLoginCallback implements LoginCallBack {
    final BraverenChannel channel;
    final TargetSdkListener callback;
    final Activity activity;

    BraverenLoginCallback(BraverenChannel channel, TargetSdkListener listener, Activity activity) {
        this.channel = channel;
        this.callback = listener;
        this.activity = activity;
    }

    @Override
    public void backKey(String msg) {
        LogUtil.log("backKey");
        callback.onLoginFail("", -26);
    }

    @Override
    public void loginFaile(String error) {
        LogUtil.log("loginFaile");
        callback.onLoginFail("", -26);
    }

    @Override
    public void loginSuccess(UserAccount user) {
        // A null account is only logged; the listener receives neither success nor failure in that
        // case.
        if (user == null) {
            LogUtil.log("account == null");
        } else {
            CallbackInfo info = new CallbackInfo();
            info.userName = user.getUserName();
            // The uid is passed through String.valueOf, so for example a uid of 1234 becomes
            // "1234" in CallbackInfo.userId.
            info.userId = String.valueOf(user.getUserUid());
            info.desc = "登录成功";
            callback.onLoginSuccess(info);
            // Sends "1" as the server name for statistics. submitRoleInfo sends the role's real
            // server name instead.
            PayManager.getInstance().sendServerStatics(activity, "1");
        }
    }
}
