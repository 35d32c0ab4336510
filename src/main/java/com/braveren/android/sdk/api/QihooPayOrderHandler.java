/*
 * Reads the init_pay reply for a Qihoo recharge. On code 1, "data" becomes a PayBean,
 * buildPayIntent turns it into a pay intent, and Matrix.invokeActivity opens it, with
 * dispatcherPayCallback receiving the result. All failures go to the qihooSdk's current
 * rechargeCallBack.
 */
package com.braveren.android.sdk.api;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.braveren.android.sdk.entity.PayBean;
import com.google.gson.Gson;
import com.qihoopay.insdk.matrix.Matrix;

import org.json.JSONObject;

/**
 * Reads the init_pay.php reply into a PayBean and opens the pay container through Matrix; its
 * result reaches dispatcherPayCallback. Like QihooLoginHandler it binds to the looper of the
 * constructing thread.
 */
class QihooPayOrderHandler extends Handler {
	final QihooSdk qihooSdk;

	QihooPayOrderHandler(QihooSdk qihooSdk) {
		// The no-argument Handler constructor takes the looper of the creating thread, so this
		// must be created on a thread that has one.
		super();
		this.qihooSdk = qihooSdk;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case -1:
			qihooSdk.rechargeCallBack.rechargeFaile("网络错误，请稍后重试");
			break;
		case 1:
			try {
				JSONObject jsonObject = new JSONObject(msg.obj.toString());
				if (jsonObject.getInt("code") == 1) {
					PayBean payBean = new Gson().fromJson(jsonObject.getString("data"), PayBean.class);
					// Landscape is chosen only when the InitBean's landScape equals 1; any other
					// value, including 0, gives portrait.
					Intent intent = qihooSdk.buildPayIntent(payBean, qihooSdk.initBean.getLandScape() == 1, true);
					// Uses the context and dispatcherPayCallback already stored on qihooSdk; the
					// outcome does not come back through this handler.
					Matrix.invokeActivity(qihooSdk.context, intent, qihooSdk.dispatcherPayCallback);
				} else {
					qihooSdk.rechargeCallBack.rechargeFaile(jsonObject.getString("msg"));
				}
			} catch (Exception e) {
				qihooSdk.rechargeCallBack.rechargeFaile("支付失败，请稍后重试");
			}
			break;
		default:
			qihooSdk.rechargeCallBack.rechargeFaile("支付失败，请稍后重试");
			break;
		}
	}
}
