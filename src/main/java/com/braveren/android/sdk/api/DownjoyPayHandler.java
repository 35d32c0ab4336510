/*
 * Reads the init_pay reply for a Downjoy recharge. On code 1, "data" is parsed into a PayBean and
 * Downjoy's payment dialog opens with its money, product name and order id, and a
 * DownjoyPayListener reports the outcome. A non-1 code, a network failure or an unreadable body
 * all end in rechargeFaile.
 */
package com.braveren.android.sdk.api;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.braveren.android.sdk.apinterface.RechargeCallBack;
import com.braveren.android.sdk.entity.PayBean;

import org.json.JSONObject;

/**
 * Turns the init_pay response into a Downjoy payment, as GfanPayResponseHandler does; the result
 * reaches DownjoyPayListener.
 */
class DownjoyPayHandler extends Handler {

    private final RechargeCallBack rechargeCallback;
    final DownjoySdk owner;

    /**
     * No looper is given, so the handler binds to the looper of the thread that constructs it.
     */
    DownjoyPayHandler(DownjoySdk owner, RechargeCallBack rechargeCallback) {
        this.owner = owner;
        this.rechargeCallback = rechargeCallback;
    }

    @Override
    public void dispatchMessage(Message msg) {
        super.dispatchMessage(msg);
        switch (msg.what) {
            case 1:
                try {
                    JSONObject res = new JSONObject(msg.obj.toString());
                    if (res.getInt("code") == 1) {
                        PayBean payBean = new Gson().fromJson(res.getString("data"), PayBean.class);
                        // Uses the Downjoy instance and activity that DownjoySdk.init stored; the
                        // amount sent is PayBean's integer money.
                        owner.downjoy.openPaymentDialog(owner.activity, payBean.getMoney(),
                                payBean.getProductName(), payBean.getOrderid(),
                                new DownjoyPayListener(this, rechargeCallback));
                    } else {
                        rechargeCallback.rechargeFaile(res.getString("msg"));
                    }
                } catch (Exception e) {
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
