/*
 * Turns the partner server's reply to the Meizu login verification into the login result, running
 * on the looper it was given. On what 1 the JSON is parsed. Code 1 stores the uid and passport on
 * MeizuSdkImpl, saves uid, passport and sessionid through UserInfoUtil, and passes a UserData
 * built from the data text to loginSuccess. Any other code reports the server's msg together with
 * the code.
 */
package com.braveren.android.sdk.api;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.braveren.android.sdk.entity.UserData;
import com.braveren.android.sdk.util.Logger;
import com.braveren.android.sdk.util.UserInfoUtil;

import org.json.JSONException;
import org.json.JSONObject;

class MeizuLoginResponseHandler extends Handler {
    final MeizuLoginListener owner;

    MeizuLoginResponseHandler(MeizuLoginListener meizuLoginListener, Looper mainLooper) {
        super(mainLooper);
        this.owner = meizuLoginListener;
    }

    @Override
    public void handleMessage(Message msg) {
        int what = msg.what;
        switch (what) {
            case 1:
                try {
                    JSONObject resp = new JSONObject(msg.obj.toString());
                    Logger.info(MeizuSdkImpl.logTag, "login resp code:" + resp.optString("code"));
                    // The code is read as a string and then parsed, so a reply of "1" or 1 both
                    // work. A non-numeric code goes to the NumberFormatException branch.
                    int code = Integer.parseInt(resp.getString("code"));
                    // msg is required even on success; a reply without it throws JSONException and
                    // is reported as a failure.
                    String msgString = resp.getString("msg");
                    if (code == 1) {
                        owner.owner.owner.userId = resp.getJSONObject("data").getString("uid");
                        owner.owner.owner.passport = resp.getJSONObject("data").getString("passport");
                        UserInfoUtil.saveUid(MeizuSdkImpl.activity,
                                Integer.parseInt(owner.owner.owner.userId));
                        UserInfoUtil.savePassport(MeizuSdkImpl.activity,
                                owner.owner.owner.passport);
                        UserInfoUtil
                        .saveSessionId(MeizuSdkImpl.activity,
                                resp.getJSONObject("data").getString("sessionid"));
                        UserData user = new UserData(
                                resp.getString("data"));
                        owner.owner.owner.loginCallback.loginSuccess(user);

                    } else {
                        owner.owner.owner.loginCallback.loginFaile("登录失败：" + msgString + ", code："
                                + code);
                    }
                } catch (NumberFormatException ne) {
                    ne.printStackTrace();
                    owner.owner.owner.loginCallback.loginFaile("登陆失败");
                    Logger.error(MeizuSdkImpl.logTag,
                            "NumberFormatException: " + ne.getLocalizedMessage());
                } catch (JSONException je) {
                    je.printStackTrace();
                    owner.owner.owner.loginCallback.loginFaile("登陆失败");
                    Logger.error(MeizuSdkImpl.logTag,
                            "JSONException: " + je.getLocalizedMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                    owner.owner.owner.loginCallback.loginFaile("登陆失败");
                }
                break;
            // A network error is reported only when a callback is set. The case then falls into
            // default, which does nothing more.
            case -1:
                if (owner.owner.owner.loginCallback != null) {
                    owner.owner.owner.loginCallback.loginFaile("登陆失败:账号错误");
                }
            default:
                break;
        }
    }
}
