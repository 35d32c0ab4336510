/*
 * Handles the server's order reply for a game-center recharge and starts the payment. For what 1
 * with JSON code 1, Gson reads the "data" text into a PayBean. A ProductInfo is then built from
 * its money, notify URL, order id, description and name, plus an empty field and two 1 values.
 * doPaymentForNBAO is called with a GameCenterPayCallback, which reports the final result. A
 * different code forwards "msg", what -1 reports a network error, and any other what gives the
 * generic failure.
 */
package com.braveren.android.sdk.api;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.nearme.gamecenter.open.api.GameCenterSDK;
import com.nearme.gamecenter.open.api.ProductInfo;
import com.braveren.android.sdk.apinterface.RechargeCallBack;
import com.braveren.android.sdk.entity.PayBean;

import org.json.JSONObject;

/**
 * 支付返回
 */
class RechargeResultHandler extends Handler {
	private final RechargeCallBack callback;
	final GameCenterSdk sdk;

	RechargeResultHandler(GameCenterSdk sdk, RechargeCallBack callback) {
		this.sdk = sdk;
		this.callback = callback;
	}
	@Override
	public void dispatchMessage(Message msg) {
		super.dispatchMessage(msg);

		switch (msg.what) {

		case 1:
			// 判断支付
			try {
				JSONObject json = new JSONObject(msg.obj.toString());

				if(json.getInt("code") == 1){
					String dataString = json.getString("data");
                  	Gson gson = new Gson();
                  	PayBean pb = gson.fromJson(dataString, PayBean.class);

					// The SDK's current context is set before getInstance and the payment call, so
					// the payment runs against this sdk's context.
					GameCenterSDK.setmCurrentContext(sdk.context);
					ProductInfo order = new ProductInfo(pb.getMoney(),pb.getNotifyUrl(), "", pb.getOrderid(), pb.getProductDescription(), pb.getProductName(), 1, 1);

					// Exceptions thrown while starting the payment also land in the catch below
					// and report the generic failure.
					GameCenterSDK.getInstance().doPaymentForNBAO(new GameCenterPayCallback(this,callback), order);

				}else{
					callback.rechargeFaile(json.getString("msg"));
				}
			} catch (Exception e) {
				callback.rechargeFaile("支付失败，请稍后重试");
				e.printStackTrace();
			}

			break;
		case -1:
			callback.rechargeFaile("网络错误，请稍后重试");
			break;
        default:
            callback.rechargeFaile("支付失败，请稍后重试");
            break;
		}
	}

}
