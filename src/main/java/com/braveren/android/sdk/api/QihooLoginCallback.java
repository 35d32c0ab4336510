/*
 * Receives the result of the login screen started by QihooSdk.login and exchanges its
 * authorization code with the partner server. A null result is treated as a cancelled login.
 * Otherwise QihooSdk.parseAuthCode extracts the code, and an empty code fails the login. When a
 * code is present, the request built by RequestBuilder is posted, and QihooLoginHandler turns the
 * reply into the final callback.
 */
package com.braveren.android.sdk.api;

import com.qihoopay.sdk.protocols.IDispatcherCallback;
import com.braveren.android.sdk.http.HttpClient;
import com.braveren.android.sdk.http.RequestParams;
import com.braveren.android.sdk.util.RequestBuilder;

class QihooLoginCallback implements IDispatcherCallback {

    final QihooSdk qihooSdk;

    QihooLoginCallback(QihooSdk qihooSdk) {
        this.qihooSdk = qihooSdk;
    }

    public void onFinished(String callbackParams) {
        if(callbackParams == null){
            if(qihooSdk.loginCallBack != null){
                qihooSdk.loginCallBack.loginFaile("Cancel login");
            }
        } else {
            String authorizationCode = qihooSdk.parseAuthCode(callbackParams);
            // parseAuthCode yields an empty string when the result is not JSON or its error_code
            // is non-zero, so this check also catches those cases.
            if (authorizationCode == null || "".equals(authorizationCode)) {
                qihooSdk.loginCallBack.loginFaile("登录失败，请稍后再试");
            } else {
                System.out.println("authorizationCode received");
                RequestParams params = new RequestParams();
                params = RequestBuilder.buildBaseParams(qihooSdk.context, params);
                params.put("code", authorizationCode);
                HttpClient.post("https://api.sdk.example/sdk/partner/verify.php", params, new QihooLoginHandler(this));
            }
        }
    }
}
