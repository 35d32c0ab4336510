/*
 * Handles the partner server's reply to the order request from WandoujiaSdk.rechargeByQuota and,
 * on success, starts the payment through WandouPay. It runs on the main looper and reads the order
 * id, description and subject from the reply's data object. It then checks the amount captured at
 * construction, converts it to cents and builds a WandouOrder. The WandoujiaPayCallback it passes
 * keeps a reference to this handler, so the payment result reaches the same WandoujiaSdk's
 * rechargeCallBack. Every failure before the payment starts ends in rechargeFaile.
 */
package com.braveren.android.sdk.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.braveren.android.sdk.util.Logger;
import com.wandoujia.sdk.plugin.paydef.WandouOrder;

import org.json.JSONObject;

class PayOrderHandler extends Handler {
    final WandoujiaSdk wandoujiaSdk;
    /**
     * The amount the player picked, kept from the order request; it is converted to cents only
     * after the server answers.
     */
    private final Float amount;
    private final Activity activity;

    PayOrderHandler(WandoujiaSdk wandoujiaSdk, Looper mainLooper, Float amount, Activity activity) {
        super(mainLooper);
        this.wandoujiaSdk = wandoujiaSdk;
        this.amount = amount;
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // what 1 carries the server's JSON body and -1 means the request failed; any other value
        // gets a try-again-later failure message.
        switch (msg.what) {
            case 1:
                Logger.log(WandoujiaSdk.TAG, "pay request CODE_HANDLER_SUCCESS");
                try {
                    JSONObject jsonObject = new JSONObject(msg.obj.toString());
                    Logger.log(WandoujiaSdk.TAG, jsonObject.toString());
                    JSONObject data = jsonObject.getJSONObject("data");
                    // A missing or JSON-null orderid means the server created no order, so no
                    // payment is started.
                    if (!data.isNull("orderid")) {
                        String outTradeNo = data.getString("orderid");
                        String body = data.getString("desc");
                        String subject = data.getString("subject");
                        // Zero or negative amounts are refused here, after the server has already
                        // answered, and the method returns without starting a payment; for example
                        // an amount of 0 fails.
                        if (amount <= 0) {
                            wandoujiaSdk.rechargeCallBack.rechargeFaile("支付失败，金额应大于0");
                            return;
                        }
                        // the order total is given in cents
                        long totalFee = Math.round(amount * 100);
                        // Example: an amount of 6.5 gives 650. Rounded to the nearest cent, so a
                        // float just below a whole number of cents (2.1 gives 209.99998) keeps it.
                        WandouOrder wandouOrder = new WandouOrder(subject, body, totalFee);
                        // The server's order id becomes the out trade number so the payment can be
                        // matched to the partner order.
                        wandouOrder.setOut_trade_no(outTradeNo);
                        // Passing this handler lets the callback reach
                        // wandoujiaSdk.rechargeCallBack once the payment finishes.
                        wandoujiaSdk.pay.pay(activity, wandouOrder, new WandoujiaPayCallback(this, activity));
                    } else {
                        wandoujiaSdk.rechargeCallBack.rechargeFaile("获取订单信息失败");
                    }
                } catch (NumberFormatException e) {
                    // A number-format problem gets its own amount-error message; JSON errors such
                    // as a missing desc or subject fall to the general data-error branch below.
                    wandoujiaSdk.rechargeCallBack.rechargeFaile("金额异常，支付失败");
                    e.printStackTrace();
                } catch (Exception e) {
                    wandoujiaSdk.rechargeCallBack.rechargeFaile("数据异常，支付失败");
                    e.printStackTrace();
                }
                break;
            case -1:
                Logger.log(WandoujiaSdk.TAG, "pay request CODE_HANDLER_FAILED");
                // On the request-failure path the callback is skipped when no RechargeCallBack is
                // set.
                if(wandoujiaSdk.rechargeCallBack !=null) {
                    wandoujiaSdk.rechargeCallBack.rechargeFaile("获取订单信息失败,支付失败");
                }
                break;
            default:
                wandoujiaSdk.rechargeCallBack.rechargeFaile("支付失败，请稍后重试");
                break;
        }
    }
}
