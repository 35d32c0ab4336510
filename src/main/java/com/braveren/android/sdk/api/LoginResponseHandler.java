/*
 * Turns the partner server's reply to a Gfan login verification into the login result. msg.what 1
 * carries the JSON reply. On code 1 the uid, passport and sessionid from "data" are saved through
 * UserInfoUtil, and a UserData built from the same data text is passed to loginSuccess. Code 0
 * forwards the server's msg, -1 is a network error and anything else a generic failure.
 */
package com.braveren.android.sdk.api;

import android.os.Handler;
import android.os.Message;

import com.braveren.android.sdk.apinterface.LoginCallBack;
import com.braveren.android.sdk.entity.UserData;
import com.braveren.android.sdk.util.UserInfoUtil;

import org.json.JSONObject;

class LoginResponseHandler extends Handler {

    private final LoginCallBack loginCallback;
    final GfanLoginCallback owner;

    LoginResponseHandler(GfanLoginCallback gfanLoginCallback, LoginCallBack loginCallback) {
        this.owner = gfanLoginCallback;
        this.loginCallback = loginCallback;
    }

    @Override
    public void dispatchMessage(Message msg) {
        super.dispatchMessage(msg);
        switch (msg.what) {
            case 1:
                try {
                    JSONObject res = new JSONObject(msg.obj.toString());
                    int code = res.getInt("code");
                    if (code == 1) {
                        JSONObject data = res.getJSONObject("data");
                        // The context is reached through GfanLoginCallback to its GfanSdkImpl. The
                        // uid must be an integer. All three values are saved before the callback
                        // so the payment callbacks can read them back later.
                        UserInfoUtil.saveUid(owner.owner.context, data.getInt("uid"));
                        UserInfoUtil.savePassport(owner.owner.context,
                                data.getString("passport"));
                        UserInfoUtil.saveSessionId(owner.owner.context,
                                data.getString("sessionid"));
                        UserData user = new UserData(res.getString("data"));
                        loginCallback.loginSuccess(user);
                    } else if (code == 0) {
                        loginCallback.loginFaile(res.getString("msg"));
                    }
                } catch (Exception e) {
                    loginCallback.loginFaile("登录失败，请稍后重试");
                    e.printStackTrace();
                }
                break;
            case -1:
                loginCallback.loginFaile("网络错误，请稍后重试");
                break;
            default:
                loginCallback.loginFaile("登录失败，请稍后重试");
                break;
        }
    }
}
