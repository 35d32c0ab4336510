/*
 * Handles the server's reply to a pay-order request and opens the Duoku coin payment for it.
 * msg.what 1 carries the reply text, -1 means a network error and any other value gives a generic
 * failure. On code 1 the "data" string is parsed as a PayBean. Its rate, product name, order id,
 * money and description go to dkUniPayForCoin, with a DuokuChargeExitListener that reports the
 * final result. Code 0 forwards the server's msg; any other code makes no callback.
 */
package com.braveren.android.sdk.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.duoku.platform.DkPlatform;
import com.google.gson.Gson;
import com.braveren.android.sdk.apinterface.RechargeCallBack;
import com.braveren.android.sdk.entity.PayBean;

import org.json.JSONObject;

class DuokuPayHandler extends Handler {

    private final RechargeCallBack rechargeCallback;
    final SdkCore channel;

    DuokuPayHandler(SdkCore channel, RechargeCallBack rechargeCallback) {
        this.channel = channel;
        this.rechargeCallback = rechargeCallback;
    }

    @Override
    public void dispatchMessage(Message msg) {
        // The base dispatch runs first, so a Runnable or handleMessage on the message still runs
        // before the result is handled here.
        super.dispatchMessage(msg);
        switch (msg.what) {
            case 1:
                try {
                    JSONObject resp = new JSONObject(msg.obj.toString());
                    int code = resp.getInt("code");
                    if (code == 1) {
                        String data = resp.getString("data");
                        Gson gson = new Gson();
                        PayBean body = gson.fromJson(data, PayBean.class);
                        DkPlatform duokuPlatform = DkPlatform.getInstance();
                        Activity activity = channel.activity;
                        // The rate in PayBean is a string and must parse as an int. A non-numeric
                        // rate throws into the catch below and is reported as the generic payment
                        // failure.
                        duokuPlatform.dkUniPayForCoin(activity, Integer.parseInt(body.getRate()),
                                body.getProductName(), body.getOrderid(), body.getMoney(),
                                body.getProductDescription(), new DuokuChargeExitListener(this,
                                        rechargeCallback));
                    } else if (code == 0) {
                        rechargeCallback.rechargeFaile(resp.getString("msg"));
                    }
                } catch (Exception e) {
                    // Any parse error, missing JSON field or null body ends here as "payment
                    // failed, please try again later".
                    rechargeCallback.rechargeFaile("支付失败，请稍后重试");
                    e.printStackTrace();
                }
                break;
            case -1:
                rechargeCallback.rechargeFaile("网络错误，请稍后重试");
                break;
            default:
                rechargeCallback.rechargeFaile("支付失败，请稍后重试");
                break;
        }
    }
}
