/*
 * Turns the verify-endpoint reply for a game-center login into a LoginCallBack result. A message
 * with what 1 carries a JSON body. When that body has code 1, the uid, passport and session id are
 * stored through UserInfoUtil, and loginSuccess then gets a UserData built from the raw "data"
 * text. Any other code forwards the server's "msg". A message with what -1 gives a fixed
 * network-error message, and any other value gives the generic failure.
 */
package com.braveren.android.sdk.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.braveren.android.sdk.apinterface.LoginCallBack;
import com.braveren.android.sdk.entity.UserData;
import com.braveren.android.sdk.util.UserInfoUtil;

import org.json.JSONObject;

class GameCenterLoginHandler extends Handler {
    private final Activity activity;
    private final LoginCallBack callback;
    final GameCenterLoginCallback owner;

    GameCenterLoginHandler(GameCenterLoginCallback owner, LoginCallBack callback, Activity activity) {
        this.owner = owner;
        this.callback = callback;
        this.activity = activity;
    }
    @Override
    public void dispatchMessage(Message msg) {
        // The base dispatch runs first, so a posted Runnable or handleMessage is still honoured;
        // the switch below then runs for every message as well.
        super.dispatchMessage(msg);

        switch (msg.what) {
            case 1:
                // 判断登录
                try {
                    JSONObject json = new JSONObject(msg.obj.toString());

                    // A body that is not JSON, or a missing "code", "data" or "msg", throws into
                    // the catch, which reports the generic failure.
                    if(json.getInt("code") == 1){
                        JSONObject userJson = json.getJSONObject("data");
                        // Storing these before the callback lets later payments read them back, as
                        // GameCenterPayCallback does.
                        UserInfoUtil.saveUid(activity, userJson.getInt("uid"));
                        UserInfoUtil.savePassport(activity, userJson.getString("passport"));
                        UserInfoUtil.saveSessionId(activity, userJson.getString("sessionid"));

                        // UserData is built from the data object's text rather than from userJson.
                        UserData userData = new UserData(json.getString("data"));
                        callback.loginSuccess(userData);
                    }else{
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
