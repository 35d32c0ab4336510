/*
 * Reads the init_pay reply for a Meizu recharge on the given main looper. The progress dialog is
 * always dismissed first. On code 1 the order id, amount, subject, description and the Meizu uid
 * are written into the shared static buyInfo, and the order then opens through openMeizuActivity.
 * Otherwise the game gets a failure message.
 */
package com.braveren.android.sdk.api;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.braveren.android.sdk.apinterface.RechargeCallBack;
import com.braveren.android.sdk.util.Logger;

import org.json.JSONObject;

/**
 * Reads the init_pay.php reply: the order fills MeizuSdkImpl.buyInfo and MeizuActivity is opened,
 * which pays it. A refused order, a network error or a bad reply goes to rechargeFaile.
 */
class MeizuPayResponseHandler extends Handler {
    private final RechargeCallBack rechargeCallback;
    final MeizuSdkImpl owner;

    MeizuPayResponseHandler(MeizuSdkImpl meizuSdkImpl, Looper mainLooper, RechargeCallBack rechargeCallback) {
        super(mainLooper);
        this.owner = meizuSdkImpl;
        this.rechargeCallback = rechargeCallback;
    }

    @Override
    public void handleMessage(Message msg) {
        // The dialog is dismissed on every path, so a network error or a bad reply never leaves it
        // showing.
        owner.progressDialog.dismiss();
        switch (msg.what) {
            case 1:
                try {
                    JSONObject resp = new JSONObject(msg.obj.toString());
                    // optString is used for logging so that a missing code logs as empty instead
                    // of throwing before getInt below.
                    Logger.info(MeizuSdkImpl.logTag, "pay resp code:" + resp.optString("code"));
                    if (resp.getInt("code") == 1) {
                        JSONObject data = resp.getJSONObject("data");
                        // buyInfo is static, so each reply overwrites the values from the previous
                        // order.
                        MeizuSdkImpl.buyInfo.setOrderId(data.getString("orderid"));
                        MeizuSdkImpl.buyInfo.setOrderAmount(data.getString("money"));
                        MeizuSdkImpl.buyInfo.setProductSubject(data.getString("subject"));
                        MeizuSdkImpl.buyInfo.setProductBody(data.getString("desc"));
                        // mzUid comes from the owner, not the reply, and must already be set by
                        // the Meizu login.
                        MeizuSdkImpl.buyInfo.setUserUid(owner.mzUid);
                        owner.openMeizuActivity(MeizuSdkImpl.buyInfo);
                    } else {
                        // The server's message follows a fixed prefix.
                        rechargeCallback.rechargeFaile("下单失败：" + resp.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    rechargeCallback.rechargeFaile("支付失败");
                }
                break;
            case -1:
                rechargeCallback.rechargeFaile("网络错误，支付失败");
                break;
            default:
                rechargeCallback.rechargeFaile("支付失败");
                break;
        }
    }
}
