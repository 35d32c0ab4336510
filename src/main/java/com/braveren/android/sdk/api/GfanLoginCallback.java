/*
 * Receives the Gfan user-center login result and verifies it with the partner server. On success
 * the user's uid and token are added to the base request parameters and posted to the partner
 * verify endpoint, and LoginResponseHandler turns the reply into the login result. Every error
 * reports "no user is currently logged in", whatever errorCode is.
 */
package com.braveren.android.sdk.api;

import android.app.Activity;

import com.mappn.sdk.uc.GfanUCCallback;
import com.mappn.sdk.uc.User;
import com.braveren.android.sdk.apinterface.LoginCallBack;
import com.braveren.android.sdk.http.HttpClient;
import com.braveren.android.sdk.http.RequestParams;
import com.braveren.android.sdk.util.RequestBuilder;

class GfanLoginCallback implements GfanUCCallback {

    private final Activity activity;
    private final LoginCallBack loginCallback;
    final GfanSdkImpl owner;

    GfanLoginCallback(GfanSdkImpl sdkImpl, Activity activity, LoginCallBack loginCallback) {
        this.owner = sdkImpl;
        this.activity = activity;
        this.loginCallback = loginCallback;
    }

	@Override
	public void onError(int errorCode) {
		loginCallback.loginFaile("当前无登陆用户");
	}


	@Override
	public void onSuccess(User user, int resultCode) {
		RequestParams params = new RequestParams();
		params = RequestBuilder.buildBaseParams(activity,  params);
		// Appending an empty string sends the numeric uid as text.
		params.put("uid", user.getUid()+"");
		params.put("token", user.getToken());
		
		HttpClient.post("https://api.sdkhost.example/sdk/partner/verify.php", params, new LoginResponseHandler(this, loginCallback));
	
	}

}
