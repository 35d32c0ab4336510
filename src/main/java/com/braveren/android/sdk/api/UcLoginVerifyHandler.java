/*
 * Reads the verify-endpoint reply for a UC login. For what 1, a JSON code of 1 stores the uid,
 * passport and session id through UserInfoUtil and then calls loginSuccess with a UserData built
 * from the raw "data" text. A code of 0 forwards the server's "msg". A message with what -1
 * reports a network error, and any other what gives the generic failure.
 */
package com.braveren.android.sdk.api;

import android.os.Handler;
import android.os.Message;

import com.braveren.android.sdk.apinterface.LoginCallBack;
import com.braveren.android.sdk.entity.UserData;
import com.braveren.android.sdk.util.Logger;
import com.braveren.android.sdk.util.UserInfoUtil;

import org.json.JSONObject;

class UcLoginVerifyHandler extends Handler {
    private final LoginCallBack callback;
    final UcLoginListener owner;


    UcLoginVerifyHandler(UcLoginListener owner, LoginCallBack callback) {
        this.owner = owner;
        this.callback = callback;
    }
    @Override
    public void dispatchMessage(Message msg) {
        // The base dispatch runs first; the switch then runs for every message as well.
        super.dispatchMessage(msg);

        switch (msg.what) {
            case 1:
                // 判断登录
                try {
                    JSONObject json = new JSONObject(msg.obj.toString());

                    Logger.log(UcSdk.libName, "login verify");
                    // The code is read once, so both branches below compare the same value.
                    int code = json.getInt("code");

                    if(code == 1){
                        JSONObject userJson = json.getJSONObject("data");
                        // owner.owner is the UcSdk, and its context is the activity from init, so
                        // later payments read these same stored values.
                        UserInfoUtil.saveUid(owner.owner.context, userJson.getInt("uid"));
                        UserInfoUtil.savePassport(owner.owner.context, userJson.getString("passport"));
                        UserInfoUtil.saveSessionId(owner.owner.context, userJson.getString("sessionid"));

                        UserData userData = new UserData(json.getString("data"));
                        callback.loginSuccess(userData);

                    }else if(code==0){
                        callback.loginFaile(json.getString("msg"));
                    }
                } catch (Exception e) {
                    // Parse errors, missing keys and exceptions thrown by loginSuccess itself all
                    // end here with the generic failure.
                    callback.loginFaile("登录失败，请稍后重试");
                }
                    
                break;
            case -1:
                callback.loginFaile("网络错误，请稍后重试");
                break;
            default:
                callback.loginFaile("登录失败，请稍后重试");
        }	    
	}
}
