/*
 * Turns the partner server's login-verification reply into a result for the game's LoginCallBack.
 * WandoujiaLoginListener posts the verify request and passes this handler, built on the main
 * looper, as the response target, so handleMessage runs on the main thread. A message with what 1
 * carries the JSON body in obj. On code 1 the uid, passport and session id are stored through
 * UserInfoUtil before loginSuccess is called with the whole data object; every other outcome ends
 * in loginFaile.
 */
package com.braveren.android.sdk.api;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.braveren.android.sdk.entity.UserData;
import com.braveren.android.sdk.util.Logger;
import com.braveren.android.sdk.util.UserInfoUtil;

import org.json.JSONException;
import org.json.JSONObject;

class LoginVerifyHandler extends Handler {
    /**
     * Used only to reach the owning WandoujiaSdk, whose activity and loginCallBack this handler
     * reads.
     */
    final WandoujiaLoginListener loginListener;

    LoginVerifyHandler(WandoujiaLoginListener wandoujiaLoginListener, Looper looper) {
        super(looper);
        this.loginListener = wandoujiaLoginListener;
    }

    @Override
    public void handleMessage(Message msg) {
        // msg.what -1 signals a failed request and 1 a response body; any other value is ignored
        // and no callback is made.
        switch (msg.what) {
            case -1: {
                // On the request-failure path the callback is skipped when no LoginCallBack has
                // been registered.
                if(loginListener.wandoujiaSdk.loginCallBack !=null){
                    loginListener.wandoujiaSdk.loginCallBack.loginFaile("登陆失败:账号错误");
                }
                break;
            }
            case 1:
                try {
                    JSONObject jsonObject = new JSONObject(msg.obj.toString());
                    Logger.log(WandoujiaSdk.TAG, "login resp:" + jsonObject.toString());
                    // The code field arrives as a string and is parsed to an int; a non-numeric
                    // value throws NumberFormatException and ends in the generic failure message.
                    int resp = Integer.parseInt(jsonObject.getString("code"));
                    String msgStr = jsonObject.getString("msg");
                    Log.e(WandoujiaSdk.TAG, "login verify code:" + resp + " msg:" + msgStr);
                    if (resp == 1) {
                        // data.uid must parse as an int.
                        String uid = jsonObject.getJSONObject("data").getString("uid");
                        String passport = jsonObject.getJSONObject("data").getString("passport");
                        String sessionid = jsonObject.getJSONObject("data").getString("sessionid");

                        // Storing happens before loginSuccess so that later steps can read uid,
                        // passport and session id back through UserInfoUtil, as
                        // WandoujiaPayCallback does.
                        UserInfoUtil.saveUid(loginListener.wandoujiaSdk.activity,
                                Integer.parseInt(uid));
                        UserInfoUtil.savePassport(loginListener.wandoujiaSdk.activity,passport);
                        UserInfoUtil.saveSessionId(loginListener.wandoujiaSdk.activity,sessionid);
                        // UserData is built from the raw data object's JSON text, not from the
                        // three values saved above.
                        UserData userData = new UserData(jsonObject.getString("data"));
                        loginListener.wandoujiaSdk.loginCallBack.loginSuccess(userData);
                    } else {
                        // The server's msg and numeric code are appended to the failure text so
                        // the caller sees why verification was refused.
                        loginListener.wandoujiaSdk.loginCallBack.loginFaile("登录失败："+msgStr+", code："+resp);
                    }
                } catch (NumberFormatException e) {
                    // A bad code or uid number, a missing JSON key and any other exception each
                    // print the stack trace and then report the same generic login-failure
                    // message.
                    e.printStackTrace();
                    loginListener.wandoujiaSdk.loginCallBack.loginFaile("登陆失败");
                } catch (JSONException e) {
                    e.printStackTrace();
                    loginListener.wandoujiaSdk.loginCallBack.loginFaile("登陆失败");
                } catch (Exception e){
                    e.printStackTrace();
                    loginListener.wandoujiaSdk.loginCallBack.loginFaile("登陆失败");
                }
                break;
        }
    }
}
