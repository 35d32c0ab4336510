/*
 * Relays a Downjoy login result to the game's LoginCallBack. Both error callbacks turn the SDK
 * error into one failure string. A successful login is not reported here directly. Its player id
 * and token are posted with the base request parameters to the partner verify endpoint, and
 * DownjoyLoginHandler, bound to the main looper, receives the reply along with the same callback.
 */
package com.braveren.android.sdk.api;

import android.os.Bundle;
import android.os.Looper;

import com.downjoy.CallbackListener;
import com.downjoy.DownjoyError;
import com.braveren.android.sdk.apinterface.LoginCallBack;
import com.braveren.android.sdk.http.HttpClient;
import com.braveren.android.sdk.http.RequestParams;
import com.braveren.android.sdk.util.RequestBuilder;

class DownjoyLoginListener extends CallbackListener {

    private final LoginCallBack callback;
    final DownjoySdk owner;
    DownjoyLoginListener(DownjoySdk owner,LoginCallBack callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onError(Error error) {
        String errorMessage = error.getMessage();
        // The "onError:" prefix lets the game tell this path apart from "onLoginError:" failures.
        callback.loginFaile("onError:"+errorMessage);
    }

    @Override
    public void onLoginError(DownjoyError error) {
        int errorCode = error.getMErrorCode();
        String errorMessage = error.getMErrorMessage();
        // Example: error code 5 with text "x" gives "onLoginError:5|x".
        callback.loginFaile("onLoginError:"+errorCode+"|"+errorMessage);
    }

    @Override
    public void onLoginSuccess(Bundle data) {
        // 玩家唯一识别码
        String mid = data.getString("dj_mid");
        String token = data.getString("dj_token");

        RequestParams requestParams = new RequestParams();
        // buildBaseParams returns the object to keep using, so its result is reassigned before the
        // keys are added.
        requestParams = RequestBuilder.buildBaseParams(owner.activity, requestParams);

        requestParams.put("mid", mid);
        requestParams.put("token", token);

        // Binding the handler to the main looper delivers the verify reply on the UI thread.
        HttpClient.post("https://api.partner-sdk.example/sdk/partner/verify.php", requestParams,
                new DownjoyLoginHandler(this, Looper.getMainLooper(),callback));
    }
}
