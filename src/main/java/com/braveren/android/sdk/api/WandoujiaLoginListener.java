/*
 * Receives the result of WandouAccount.doLogin, which WandoujiaSdk.login starts. On error it
 * reports the message translated by MSG.trans. On success it sends the user's uid, token and nick,
 * with the base request parameters, to the partner server. LoginVerifyHandler, on the main looper,
 * then turns the reply into the final login result.
 */
package com.braveren.android.sdk.api;

import android.os.Looper;
import android.util.Log;

import com.braveren.android.sdk.http.HttpClient;
import com.braveren.android.sdk.http.RequestParams;
import com.braveren.android.sdk.util.Logger;
import com.braveren.android.sdk.util.RequestBuilder;
import com.wandoujia.sdk.plugin.paydef.LoginCallBack;
import com.wandoujia.sdk.plugin.paydef.User;
import com.wandoujia.wandoujiapaymentplugin.utils.MSG;

class WandoujiaLoginListener implements LoginCallBack {
    final WandoujiaSdk wandoujiaSdk;

    WandoujiaLoginListener(WandoujiaSdk wandoujiaSdk) {
        this.wandoujiaSdk = wandoujiaSdk;
    }

    public void onError(int code, String message) {
        Log.e(WandoujiaSdk.TAG, MSG.trans(message));
        // The same translated text is logged and passed to the game, so both show the same
        // wording.
        wandoujiaSdk.loginCallBack.loginFaile(MSG.trans(message));
    }

    public void onSuccess(User user, int code) {
        Log.i("login", "success:+" + user);
        final Long uid = user.getUid();
        final String nick = user.getNick();
        final String token = user.getToken();
        RequestParams params = new RequestParams();
        params = RequestBuilder.buildBaseParams(wandoujiaSdk.activity, params);
        // The empty-string prefix turns each value into text, so a null uid, token or nick is sent
        // as the string "null" instead of throwing.
        params.put("uid", "" + uid);
        params.put("token", "" + token);
        params.put("username", "" + nick);
        Logger.log(WandoujiaSdk.TAG, "login req: " + params.toString() + "\n");
        // the partner server verifies the Wandoujia token and answers with the game account
        HttpClient.post("https://api.sdk.example/sdk/partner/verify.php", params, new LoginVerifyHandler(this, Looper.getMainLooper()));
    }
}
