/*
 * Continues a UC login after the SDK's login UI reports back. Only code 0 acts, and every response
 * is logged. On code 0 the float button is shown, and the SDK's sid is posted with the base
 * request parameters to the partner verify endpoint. UcLoginVerifyHandler then parses the reply
 * and reports to the LoginCallBack.
 */
package com.braveren.android.sdk.api;

import android.app.Activity;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCGameSDK;

import com.braveren.android.sdk.apinterface.LoginCallBack;
import com.braveren.android.sdk.http.HttpClient;
import com.braveren.android.sdk.http.RequestParams;
import com.braveren.android.sdk.util.Logger;
import com.braveren.android.sdk.util.RequestBuilder;

class UcLoginListener implements UCCallbackListener<String> {
    private final Activity activity;
    private final LoginCallBack callback;
    final UcSdk owner;

    UcLoginListener(UcSdk owner, Activity activity, LoginCallBack callback) {
        this.owner = owner;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void callback(int code, String msg) {
        Logger.log(UcSdk.libName, "ucLogin resp,code:"+code+" msg:"+msg);
        if (code == 0){
            // The owner's context is cast to Activity; it holds the activity passed to UcSdk.init.
            owner.showFloatButton((Activity) owner.context);

            RequestParams requestParams = new RequestParams();
            requestParams = RequestBuilder.buildBaseParams(this.activity, requestParams);

            // The sid is read from the default SDK after its login has reported success.
            requestParams.put("sid", UCGameSDK.defaultSDK().getSid());

            Logger.log(UcSdk.libName, "login req");

            HttpClient.post("https://api.partner-sdk.example/sdk/partner/verify.php", requestParams,
                    new UcLoginVerifyHandler(this,callback));
        }
    }

}
