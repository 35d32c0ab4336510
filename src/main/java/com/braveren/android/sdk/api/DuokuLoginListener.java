/*
 * Receives Duoku's login result. A code other than LOGIN_SUCCESS fails straight away with a fixed
 * message. On success it posts the base request parameters, plus Duoku's uid and session id, to
 * the partner verify endpoint, and DuokuLoginHandler reads the reply.
 */
package com.braveren.android.sdk.api;

import android.app.Activity;

import com.duoku.platform.DkPlatform;
import com.duoku.platform.DkProCallbackListener;
import com.braveren.android.sdk.apinterface.LoginCallBack;
import com.braveren.android.sdk.http.HttpClient;
import com.braveren.android.sdk.http.RequestParams;
import com.braveren.android.sdk.util.RequestBuilder;

/**
 * Duoku login step, as GfanLoginCallback: on LOGIN_SUCCESS the Duoku uid and session go to the
 * verify endpoint; any other code ends in loginFaile.
 */
class DuokuLoginListener implements DkProCallbackListener.OnLoginProcessListener {

    private final Activity activity;
    private final LoginCallBack loginCallback;
    final SdkCore owner;

    DuokuLoginListener(SdkCore owner, Activity activity, LoginCallBack loginCallback) {
        this.owner = owner;
        this.activity = activity;
        this.loginCallback = loginCallback;
    }

    @Override
    public void onLoginProcess(int code) {
        if (code != DkPlatform.LOGIN_SUCCESS) {
            loginCallback.loginFaile("登录失败，请稍后重试");
            return;
        }
        RequestParams params = new RequestParams();
        // The base parameters are built first; uid and token are then added to the same params.
        params = RequestBuilder.buildBaseParams(activity, params);
        // The uid and token are read from the DkPlatform singleton at this moment, after Duoku
        // reported success.
        params.put("uid", DkPlatform.getInstance().dkGetLoginUid());
        params.put("token", DkPlatform.getInstance().dkGetSessionId());
        HttpClient.post("https://api.partner-sdk.example/sdk/partner/verify.php", params,
                new DuokuLoginHandler(this, loginCallback));
    }
}
