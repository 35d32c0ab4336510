/*
 * Turns the partner verify reply into a login result on the looper it is given. A what of 1
 * carries the response body, -1 means a network failure, and any other value is a generic failure.
 * On code 1 the uid, passport and session id are saved through UserInfoUtil before loginSuccess,
 * so DownjoyPayListener can later rebuild the account without a fresh login.
 */
package com.braveren.android.sdk.api;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.braveren.android.sdk.apinterface.LoginCallBack;
import com.braveren.android.sdk.entity.UserData;
import com.braveren.android.sdk.util.UserInfoUtil;

import org.json.JSONObject;

/**
 * Handles the Downjoy verify response, as GameCenterLoginHandler does, and stores the session that
 * DownjoyPayListener later reads.
 */
class DownjoyLoginHandler extends Handler {
    private final LoginCallBack callback;
    final DownjoyLoginListener owner;

    DownjoyLoginHandler(DownjoyLoginListener owner, Looper looper, LoginCallBack callback) {
        super(looper);
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void dispatchMessage(Message msg) {
        // The default dispatch, and so handleMessage, still runs first; the switch below then
        // handles the message itself.
        super.dispatchMessage(msg);
        switch (msg.what) {
            case 1:
                try {
                    JSONObject json = new JSONObject(msg.obj.toString());
                    if (json.getInt("code") == 1) {
                        JSONObject userJson = json.getJSONObject("data");
                        // owner.owner is the channel object; the saves rely on the activity that
                        // its init stored.
                        UserInfoUtil.saveUid(owner.owner.activity, userJson.getInt("uid"));
                        UserInfoUtil.savePassport(owner.owner.activity, userJson.getString("passport"));
                        UserInfoUtil.saveSessionId(owner.owner.activity, userJson.getString("sessionid"));
                        // UserData receives the whole "data" object as JSON text, and only after
                        // all three fields are saved.
                        callback.loginSuccess(new UserData(json.getString("data")));
                    } else {
                        callback.loginFaile(json.getString("msg"));
                    }
                } catch (Exception e) {
                    callback.loginFaile("登录失败，请稍后重试");
                    e.printStackTrace();
                }
                break;
            case -1:
                callback.loginFaile("网络错误，请稍后重试");
                break;
            default:
                callback.loginFaile("登录失败，请稍后重试");
                break;
        }
    }
}
