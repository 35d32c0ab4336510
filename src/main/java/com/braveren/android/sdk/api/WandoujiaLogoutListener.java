/*
 * Receives the result of WandouAccount.doLogout started by WandoujiaSdk.logout; it implements the
 * account SDK's LoginCallBack interface, and a success is forwarded to the game's LogoutCallBack.
 */
package com.braveren.android.sdk.api;

import android.util.Log;

import com.braveren.android.sdk.apinterface.LogoutCallBack;
import com.wandoujia.sdk.plugin.paydef.LoginCallBack;
import com.wandoujia.sdk.plugin.paydef.User;
import com.wandoujia.wandoujiapaymentplugin.utils.MSG;

class WandoujiaLogoutListener implements LoginCallBack {

    private final LogoutCallBack logoutCallBack;
    final WandoujiaSdk wandoujiaSdk;

    WandoujiaLogoutListener(WandoujiaSdk wandoujiaSdk, final LogoutCallBack logoutCallBack) {
        this.wandoujiaSdk = wandoujiaSdk;
        this.logoutCallBack = logoutCallBack;
    }

    public void onError(int errorCode, String message) {
        // An error is only logged, so the game's LogoutCallBack is not called when logout fails.
        Log.e(WandoujiaSdk.TAG, MSG.trans(message));
    }

    public void onSuccess(User user, int code) {
        Log.d(WandoujiaSdk.TAG, "loginout success:+" + user);
        logoutCallBack.logoutCallBack();
    }
}
