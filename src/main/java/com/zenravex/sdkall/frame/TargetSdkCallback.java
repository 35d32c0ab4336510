/*
 * The single TargetSdkListener that channels report to. Each method updates BaseSdkRequest's flags
 * and order state on the calling thread, then posts a runnable to the UI thread that informs the
 * game listener. Login success continues to a server verification. Each pay result is also
 * reported to the server with payType 22 before the float window is shown again.
 */
package com.zenravex.sdkall.frame;

import android.app.Activity;

import com.zenravex.sdkall.frame.eneity.PayResult;
import com.zenravex.sdkall.frame.eneity.sdkall.CallbackInfo;
import com.zenravex.sdkall.frame.listener.TargetSdkListener;
import com.zenravex.sdkall.frame.util.LogUtil;

class TargetSdkCallback implements TargetSdkListener {
    final BaseSdkRequest sdk;

    TargetSdkCallback(BaseSdkRequest sdk) {
        this.sdk = sdk;
    }

    @Override
    public void onInitSuccess() {
        LogUtil.log("Targetsdk init Success");
        // Set before the UI post, so a login issued right after success already sees it.
        sdk.targetSdkInited = true;
        ((Activity) sdk.context).runOnUiThread(new InitSuccessRunnable(this));
    }

    @Override
    public void onInitFail(String msg, int code) {
        LogUtil.log("Targetsdk init Fail");
        sdk.targetSdkInited = false;
        if (code == 0) {
            // A failure must carry a nonzero code. Code 0 throws on the caller's thread after
            // targetSdkInited has already been cleared.
            throw new IllegalArgumentException("失败状态码不符合");
        }
        ((Activity) sdk.context).runOnUiThread(new InitFailRunnable(this, code));
    }

    @Override
    public void onLoginFail(String msg, int code) {
        if (code == 0) {
            throw new IllegalArgumentException("失败状态码不符合");
        }
        ((Activity) sdk.context).runOnUiThread(new LoginFailRunnable(this, msg, code));
    }

    @Override
    public void onLoginSuccess(CallbackInfo info) {
        LogUtil.log("login targetsdk success ");
        // Null info fails with -23 and a null userId with -24; neither case makes a server call.
        if (info == null) {
            ((Activity) sdk.context).runOnUiThread(new LoginFailRunnable(this, "logincall is null", -23));
        } else if (info.userId == null) {
            ((Activity) sdk.context).runOnUiThread(new LoginFailRunnable(this, "userid is null ", -24));
        } else {
            // Writes into the shared platformInfo before verifyLogin sends it, so the platform
            // request from init must have succeeded.
            sdk.platformInfo.userName = info.userName;
            sdk.platformInfo.userId = info.userId;
            sdk.showProgress("登录中...");
            sdk.serverClient.verifyLogin(sdk.platformInfo, new LoginVerifyCallback(this, info));
        }
    }

    @Override
    public void onExitSuccess() {
        LogUtil.log("退出sdk成功");
        sdk.loggedIn = false;
        ((Activity) sdk.context).runOnUiThread(new ExitSuccessRunnable(this));
    }

    @Override
    public void onLogoutSuccess() {
        LogUtil.log("註銷成功");
        sdk.loggedIn = false;
        ((Activity) sdk.context).runOnUiThread(new LogoutRunnable(this));
    }

    @Override
    public void onPayFail(String reason, int code) {
        LogUtil.log("pay fial by targetSDk: statusCode =" + code);
        ((Activity) sdk.context).runOnUiThread(new PayFailRunnable(this, code));
        // A failure is still reported to the server, with status 0 and the pending order id.
        // orderInfo must be set, as startPay does.
        PayResult payResult = new PayResult();
        payResult.status = 0;
        payResult.message = "支付失敗";
        payResult.orderId = sdk.orderInfo.orderId;
        payResult.payType = 22;
        sdk.reportPayResult(payResult);
        // orderInfo is cleared once the result is reported, so the next startPay starts from a
        // fresh order.
        sdk.orderInfo = null;
        sdk.toggleFloatWindow((Activity) sdk.context, true);
    }

    @Override
    public void onPaySuccess(String content) {
        ((Activity) sdk.context).runOnUiThread(new PaySuccessRunnable(this));
        PayResult payResult = new PayResult();
        // Status 1 marks success, against 0 for failure. content is passed through from the
        // channel; Braveren sends an empty string.
        payResult.status = 1;
        payResult.message = "支付流程完成";
        payResult.orderId = sdk.orderInfo.orderId;
        payResult.payType = 22;
        payResult.content = content;
        sdk.reportPayResult(payResult);
        sdk.orderInfo = null;
        sdk.toggleFloatWindow((Activity) sdk.context, true);
    }
}
