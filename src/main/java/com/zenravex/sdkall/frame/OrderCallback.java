/*
 * Second step of a payment: when the order request is answered, the progress dialog goes, and then
 * the channel pay starts with the server's OrderInfo or the game gets -34.
 */
package com.zenravex.sdkall.frame;

import com.zenravex.sdkall.frame.eneity.OrderInfo;
import com.zenravex.sdkall.frame.eneity.sdkall.SDKPaymentInfo;
import com.zenravex.sdkall.frame.listener.RequestListener;
import com.zenravex.sdkall.frame.util.LogUtil;

/**
 * Handles the order response started by createOrder: pays through the channel, or fails with -34.
 */
class OrderCallback implements RequestListener {
    final BaseSdkRequest sdk;
    final SDKPaymentInfo paymentInfo;

    OrderCallback(BaseSdkRequest sdk, SDKPaymentInfo paymentInfo) {
        this.sdk = sdk;
        this.paymentInfo = paymentInfo;
    }

    @Override
    public void onFailure() {
        LogUtil.log("get orderID fail");
        sdk.dismissProgress();
        sdk.listener.onPay(-34);
    }

    @Override
    public void onSuccess(Object result, int code) {
        sdk.dismissProgress();
        // The cast holds because ServerAnswerHandler reads a /create_order.php answer into an
        // OrderInfo.
        sdk.startPay(paymentInfo, (OrderInfo) result);
    }
}
