/*
 * Handles the server's order reply for a UC recharge and starts UC payment. For what 1, the JSON
 * "data" must hold an "orderid", and the quota amount must be above 0. A PaymentInfo then gets the
 * order id as custom info, the server id parsed from the owner's InitBean, and the amount.
 * UCGameSDK.pay opens the pay screen, and UcPayListener reports the final result. Each failing
 * step gives its own message, and a thrown exception gives the generic one.
 */
package com.braveren.android.sdk.api;

import android.os.Handler;
import android.os.Message;

import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.info.PaymentInfo;

import com.braveren.android.sdk.apinterface.RechargeCallBack;
import com.braveren.android.sdk.util.Logger;

import org.json.JSONObject;

class UcPayOrderHandler extends Handler {
    /**
     * This is the quota chosen in UcRechargeQuotaListener, not the order's money string; it is
     * both checked and charged.
     */
    private final Float money;
    private final RechargeCallBack callback;
    final UcSdk owner;

    UcPayOrderHandler(UcSdk owner, RechargeCallBack callback, Float money) {
        this.owner = owner;
        this.callback = callback;
        this.money = money;
    }
    /**
     * 充值提交
     */
    @Override
    public void dispatchMessage(Message msg) {
        super.dispatchMessage(msg);
        switch (msg.what) {
            case 1:
                // 判断下单结果
                try {
                    JSONObject json = new JSONObject(msg.obj.toString());
                    Logger.log(UcSdk.libName, "uc pay resp:"+json.toString());

                    JSONObject dataJson = json.getJSONObject("data");
                    // org.json's isNull is true for a missing key and for a JSON null, so both
                    // give the order-info failure.
                    if (dataJson.isNull("orderid")){
                        callback.rechargeFaile("获取订单信息失败");
                    }else if(money<=0){
                        callback.rechargeFaile("支付失败，金额应大于0");
                    }else{
                        String orderId=dataJson.getString("orderid");
                        // A non-numeric server id in the InitBean throws NumberFormatException
                        // below, which reaches the outer catch and the generic failure.
                        PaymentInfo pInfo = new PaymentInfo();
                        // 支付参数：自定义的订单内容
                        pInfo.setCustomInfo(orderId);
                        // 支付参数：服务器ID
                        int serverId=Integer.parseInt(owner.initBean.getServerId());
                        pInfo.setServerId(serverId);
                        pInfo.setAmount(money);

                        Logger.log(UcSdk.libName, "uc pinfo,oderid:"+orderId+" money:"+money+"  serverId:"+serverId);
                        // 调用pay方法启动UC充值
                        try {
                            // The inner catch handles only the null-listener exception; any other
                            // exception from pay goes to the outer catch.
                            UCGameSDK.defaultSDK().pay(owner.context, pInfo, new UcPayListener(this,callback));
                        } catch (UCCallbackListenerNullException e) {
                            callback.rechargeFaile("充值失败");
                        }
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
        }

    }

}
