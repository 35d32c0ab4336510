/*
 * Reports the outcome of UC's pay screen to the RechargeCallBack. Whenever order data is present,
 * its id, amount and pay method are logged. Status 0 with data reports success with a UserData
 * built from the stored login values and the current time in seconds. Status 0 without data
 * reports a recharge failure, and status -500 reports a cancellation.
 */
package com.braveren.android.sdk.api;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.info.OrderInfo;

import com.braveren.android.sdk.apinterface.RechargeCallBack;
import com.braveren.android.sdk.entity.UserData;
import com.braveren.android.sdk.util.Logger;
import com.braveren.android.sdk.util.UserInfoUtil;

class UcPayListener implements UCCallbackListener<OrderInfo> {
    private final RechargeCallBack callback;
    final UcPayOrderHandler owner;

    UcPayListener(UcPayOrderHandler owner,RechargeCallBack callback) {
        this.owner = owner;
        this.callback = callback;
    }
    @Override
    public void callback(int statuscode, OrderInfo data) {
        if (data!=null){
            String orderId=data.getOrderId();
            float amount=data.getOrderAmount();
            int payWay=data.getPayWay();
            String payWayName=data.getPayWayName();
            Logger.log(UcSdk.libName, "orderInfo:"+orderId+","+amount+","+payWay+","+payWayName);
        }
        if (statuscode == 0) {
            if (data!=null){
                // Fields in order: uid, session id, an empty string, passport, seconds since the
                // epoch, false; this matches the shape used by GameCenterPayCallback.
                UserData userData = new UserData(UserInfoUtil.getUid(owner.owner.context),
                        UserInfoUtil.getSessionId(owner.owner.context),
                        "",
                        UserInfoUtil.getPassport(owner.owner.context),
                        Integer.parseInt(""+System.currentTimeMillis()/1000),
                        false);
                callback.rechargeSuccess(userData);
            }
            else
                callback.rechargeFaile("充值失败，请稍后重试");
        }
        // This is a separate if, but a status cannot be both 0 and -500, so at most one of the two
        // branches reports.
        if (statuscode == -500) {
            callback.rechargeFaile("取消充值");
        }
    }
}
