/*
 * Maps the payment activity's result string to the game's RechargeCallBack; QihooSdk keeps one
 * instance of this class as dispatcherPayCallback. The result's error_code selects the outcome: 0
 * is success, while 1, -1, -2 and any other code are reported through rechargeFaile, each with its
 * own message. A result that is not JSON, or that lacks error_code, also fails.
 */
package com.braveren.android.sdk.api;

import com.qihoopay.sdk.protocols.IDispatcherCallback;
import com.braveren.android.sdk.entity.UserData;
import com.braveren.android.sdk.util.UserInfoUtil;

import org.json.JSONException;
import org.json.JSONObject;

class QihooPayCallback implements IDispatcherCallback {
    final QihooSdk qihooSdk;

    QihooPayCallback(QihooSdk qihooSdk) {
        this.qihooSdk = qihooSdk;
    }

    public void onFinished(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            int errorCode = jsonObject.getInt("error_code");
            switch (errorCode) {
                case 0:
                    // On success the payment data carries the uid, session id and passport saved
                    // at login plus the current time in whole seconds, with the third field left
                    // empty; for example 5000 ms gives 5.
                    UserData payData = new UserData(
                            UserInfoUtil.getUid(qihooSdk.context),
                            UserInfoUtil.getSessionId(qihooSdk.context), "",
                            UserInfoUtil.getPassport(qihooSdk.context),
                            Integer.parseInt("" + System.currentTimeMillis() / 1000),false);
                    qihooSdk.rechargeCallBack.rechargeSuccess(payData);
                    return;
                case 1:
                    qihooSdk.rechargeCallBack.rechargeFaile("支付失败");
                    return;
                case -1:
                    qihooSdk.rechargeCallBack.rechargeFaile("取消支付");
                    return;
                case -2:
                    // -2 means the payment is still in progress; it is reported through
                    // rechargeFaile with its own message.
                    qihooSdk.rechargeCallBack.rechargeFaile("支付进行中");
                    return;
                default:
                    qihooSdk.rechargeCallBack.rechargeFaile("支付失败");
                    return;
            }
        } catch (JSONException e) {
            qihooSdk.rechargeCallBack.rechargeFaile("支付失败");
        }
    }
}
