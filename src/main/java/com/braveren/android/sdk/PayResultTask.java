/*
 * Maps a payment result code to a call on the host activity's recharge callback on the main
 * thread, then always finishes that activity. The activity is reached through the chain
 * callback.payTask.hostActivity.
 */
package com.braveren.android.sdk;

import android.util.Log;

import com.braveren.android.sdk.entity.UserData;
import com.braveren.android.sdk.util.UserInfoUtil;

class PayResultTask implements Runnable{

	final MeizuPayCallback callback;
	
	private final int code;
	private final String errorMsg;

	PayResultTask(MeizuPayCallback callback, int code, String msg) {
		this.callback = callback;
		this.code = code;
		this.errorMsg = msg;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void run() {
		Log.e("gamesdk", "-----pay resp------code:" + this.code + " error:" + this.errorMsg);
		// Code 0 builds UserData from the stored passport, session id and uid. Codes 2 and 3
		// report fixed messages, and any other code passes the SDK message on. Every branch skips
		// the call when no recharge callback was set.
		switch (this.code) {
		case 0: // 支付成功
			if (callback.payTask.hostActivity.rechargeCallback != null) {
				String userName = UserInfoUtil.getPassport(callback.payTask.hostActivity.activity);
				String sign = "";
				String token = UserInfoUtil.getSessionId(callback.payTask.hostActivity.activity);
				// The value is epoch seconds, for example 1700000000123 ms becomes 1700000000.
				// parseInt throws once the count is larger than Integer.MAX_VALUE.
				Integer timer = Integer.parseInt(String.valueOf(System.currentTimeMillis() / 1000));
				boolean isProxy = false;
				UserData userData = new UserData(UserInfoUtil.getUid(callback.payTask.hostActivity.activity), token, sign, userName,
						timer, isProxy);
				callback.payTask.hostActivity.rechargeCallback.rechargeSuccess(userData);
			}
			break;
		case 2: // 用户取消支付
			if (callback.payTask.hostActivity.rechargeCallback != null) {
				callback.payTask.hostActivity.rechargeCallback.rechargeFaile("用户取消支付，支付失败");
			}
			break;
		case 3:
			Log.e(callback.payTask.hostActivity.logTag, "-----用户账户认证信息有误！------");
			if (callback.payTask.hostActivity.rechargeCallback != null) {
				callback.payTask.hostActivity.rechargeCallback.rechargeFaile("登陆信息无效，请重新登陆");
			}
			break;
		default:
			Log.e(callback.payTask.hostActivity.logTag,
					"-----pay default resp------errorMsg:" + this.errorMsg);
			if (callback.payTask.hostActivity.rechargeCallback != null) {
				callback.payTask.hostActivity.rechargeCallback.rechargeFaile(this.errorMsg);
			}
		}
		// This runs after every branch, including those that had no callback to notify, so each
		// result closes the host activity exactly once.
		callback.payTask.hostActivity.finish();
	}
}
