/*
 * Handles the server's reply to the Gfan pay-order request and starts the Gfan payment. msg.what 1
 * carries the reply text, -1 is a network error and any other value a generic failure. On code 1
 * the "data" string becomes a PayBean, which is turned into an Order and paid through GfanPay with
 * a GfanPayCallbackImpl for the final result. Code 0 forwards the server's msg.
 */
package com.braveren.android.sdk.api;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.mappn.sdk.pay.GfanPay;
import com.mappn.sdk.pay.model.Order;
import com.braveren.android.sdk.apinterface.RechargeCallBack;
import com.braveren.android.sdk.entity.PayBean;

import org.json.JSONObject;

class GfanPayResponseHandler extends Handler {

    private final RechargeCallBack rechargeCallback;
    final GfanSdkImpl owner;

    GfanPayResponseHandler(GfanSdkImpl owner, RechargeCallBack rechargeCallback) {
        this.owner = owner;
        this.rechargeCallback = rechargeCallback;
    }

    @Override
    public void dispatchMessage(Message msg) {
        // Base dispatch runs first, so message callbacks still fire before the switch.
        super.dispatchMessage(msg);
        switch (msg.what) {
            case 1:
                try {
                    String response = msg.obj.toString();
                    JSONObject res = new JSONObject(response);
                    int code = res.getInt("code");
                    if (code == 1) {
                        String body = res.getString("data");
                        Gson gson = new Gson();
                        PayBean paybean = gson.fromJson(body, PayBean.class);
                        // The product name fills both the name and the description of the Order,
                        // and the amount is money times ten; a money of 6 is sent as 60.
                        Order order = new Order(paybean.getProductName(),
                                paybean.getProductName(), paybean.getMoney() * 10,
                                paybean.getOrderid());
                        GfanPay.getInstance(owner.context).pay(order,
                                new GfanPayCallbackImpl(this, rechargeCallback));
                    } else if (code == 0) {
                        rechargeCallback.rechargeFaile(res.getString("msg"));
                    }
                } catch (Exception e) {
                    // A missing field, malformed JSON or a null body all end as the generic
                    // payment failure.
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
