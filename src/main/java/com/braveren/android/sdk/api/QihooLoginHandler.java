/*
 * Turns the partner server's reply to the authorization-code exchange into the game's login
 * result. The handler is created without a looper argument, so it is bound to the looper of the
 * thread that builds it in QihooLoginCallback.onFinished. On code 1 it stores the refresh token
 * through QihooSdk.saveToken and the uid, passport and session id through UserInfoUtil, then calls
 * loginSuccess. Every other case reports loginFaile.
 */
package com.braveren.android.sdk.api;

import android.os.Handler;
import android.os.Message;

import com.braveren.android.sdk.entity.UserData;
import com.braveren.android.sdk.util.UserInfoUtil;

import org.json.JSONObject;

class QihooLoginHandler extends Handler {
	final QihooLoginCallback loginCallback;

	QihooLoginHandler(QihooLoginCallback loginCallback) {
        super();
		this.loginCallback = loginCallback;
	}

	@Override
	public void dispatchMessage(Message msg) {
		// The super call runs a posted Runnable or handleMessage as usual; the switch below then
		// runs for every message, whatever the super call did.
		super.dispatchMessage(msg);
		switch (msg.what) {
		case -1:
			loginCallback.qihooSdk.loginCallBack.loginFaile("网络错误，请稍后重试");
			break;
		case 1: {
			try {
				JSONObject jsonObject = new JSONObject(msg.obj.toString());
				int code = jsonObject.getInt("code");
				if (code == 1) {
					JSONObject data = jsonObject.getJSONObject("data");
					// The refresh token is saved first because QihooSdk.rechargeByQuota reads it
					// back through getSavedToken for every order request.
					loginCallback.qihooSdk.saveToken(loginCallback.qihooSdk.context,
							data.getString("refresh_token"));
					UserInfoUtil.saveUid(loginCallback.qihooSdk.context,
							data.getInt("uid"));
					UserInfoUtil.savePassport(loginCallback.qihooSdk.context,data.getString("passport"));
					UserInfoUtil.saveSessionId(loginCallback.qihooSdk.context,data.getString("sessionid"));
					UserData loginData = new UserData(jsonObject.getString("data"));
					loginCallback.qihooSdk.loginCallBack.loginSuccess(loginData);
				} else {
					// A code other than 1 passes the server's own msg text straight to the caller.
					String message = jsonObject.getString("msg");
					loginCallback.qihooSdk.loginCallBack.loginFaile(message);
				}
			} catch (Exception e) {
				// Any JSON or key error, including a uid that is not an integer, lands here with a
				// generic failure message.
				loginCallback.qihooSdk.loginCallBack.loginFaile("登录失败，请稍后重试");
			}
			break;
		}
		default:
			loginCallback.qihooSdk.loginCallBack.loginFaile("登录失败，请稍后重试");
			break;
		}
	}
}
