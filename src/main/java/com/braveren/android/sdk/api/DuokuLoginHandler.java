/*
 * Turns the partner verify reply for a Duoku login into a login result. A what of 1 carries the
 * body, -1 means a network failure, and anything else is a generic failure. On code 1 the uid,
 * passport and session id are saved on the channel's activity before loginSuccess, for later steps
 * to read.
 */
package com.braveren.android.sdk.api;

import android.os.Handler;
import android.os.Message;

import com.braveren.android.sdk.apinterface.LoginCallBack;
import com.braveren.android.sdk.entity.UserData;
import com.braveren.android.sdk.util.UserInfoUtil;

import org.json.JSONObject;

/**
 * Handles the Duoku verify response, as LoginResponseHandler does, and stores the session that
 * DuokuChargeExitListener later reads.
 */
class DuokuLoginHandler extends Handler {

    private final LoginCallBack loginCallback;
    final DuokuLoginListener owner;

    /**
     * With no looper given, the handler binds to the looper of the thread that creates it inside
     * the Duoku login callback.
     */
    DuokuLoginHandler(DuokuLoginListener owner, LoginCallBack loginCallback) {
        this.owner = owner;
        this.loginCallback = loginCallback;
    }

    @Override
    public void dispatchMessage(Message msg) {
        // The default dispatch runs before the switch, so a handleMessage override would also see
        // each message.
        super.dispatchMessage(msg);
        switch (msg.what) {
            case 1:
                try {
                    JSONObject res = new JSONObject(msg.obj.toString());
                    if (res.getInt("code") == 1) {
                        JSONObject data = res.getJSONObject("data");
                        // owner.owner is the SdkCore whose init stored the activity used for these
                        // saves.
                        UserInfoUtil.saveUid(owner.owner.activity, data.getInt("uid"));
                        UserInfoUtil.savePassport(owner.owner.activity, data.getString("passport"));
                        UserInfoUtil.saveSessionId(owner.owner.activity, data.getString("sessionid"));
                        // UserData gets the raw "data" JSON text after the three fields are
                        // stored.
                        loginCallback.loginSuccess(new UserData(res.getString("data")));
                    } else {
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
