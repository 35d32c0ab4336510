/*
 * Completes a game-center login through server verification. onFailure passes the SDK message
 * straight to the LoginCallBack. onSuccess reads the request token string from the game center's
 * account service and wraps it in an AccessToken. It then posts that token and its secret,
 * together with the base request parameters, to the partner verify endpoint.
 * GameCenterLoginHandler parses the reply and reports on the same callback, using the activity
 * held here to store user info.
 */
package com.braveren.android.sdk.api;

import android.app.Activity;

import com.nearme.gamecenter.open.api.ApiCallback;
import com.nearme.gamecenter.open.core.account.AccountManager;
import com.nearme.gamecenter.open.core.framework.GCInternal;
import com.nearme.oauth.model.AccessToken;
import com.braveren.android.sdk.apinterface.LoginCallBack;
import com.braveren.android.sdk.http.HttpClient;
import com.braveren.android.sdk.http.RequestParams;
import com.braveren.android.sdk.util.RequestBuilder;

class GameCenterLoginCallback implements ApiCallback {
    private final Activity activity;
    private final LoginCallBack callback;
    final GameCenterSdk sdk;

    GameCenterLoginCallback(GameCenterSdk sdk, Activity activity, LoginCallBack callback) {
        this.sdk = sdk;
        this.activity = activity;
        this.callback = callback;
    }
    @Override
    public void onFailure(String msg, int code) {
        callback.loginFaile(msg);

    }

    @Override
    public void onSuccess(String msg, int code) {
        // The service is looked up by the key "account_service" and cast to AccountManager.
        AccountManager accountService= (AccountManager)GCInternal.getInstance().getService("account_service");
        String token = accountService.getRequestTokenString();
        AccessToken accessToken = new AccessToken(token);

        RequestParams requestParams = new RequestParams();
        // buildBaseParams returns the object to keep using, so the reference is replaced before
        // the tokens are added.
        requestParams = RequestBuilder.buildBaseParams(activity, requestParams);
        requestParams.put("access_token",
                accessToken.getToken());
        requestParams.put("access_token_secret",
                accessToken.getSecret());

        HttpClient.post(
                "https://api.partner-sdk.example/sdk/partner/verify.php", requestParams,
                new GameCenterLoginHandler(this,callback, activity));
    }

}
