/*
 * Reports a failed Meizu login on the main thread, with the platform's error message after the
 * failure prefix. The callback is reached through the listener and the login task to MeizuSdkImpl.
 */
package com.braveren.android.sdk.api;

import android.util.Log;

class MeizuLoginFailTask implements Runnable {
    private final String errorMessage;
    final MeizuLoginListener owner;

    MeizuLoginFailTask(MeizuLoginListener meizuLoginListener, String errorMsg) {
        this.owner = meizuLoginListener;
        this.errorMessage = errorMsg;
    }

    @Override
    public void run() {
        Log.i(MeizuSdkImpl.logTag, "meizu Login 用户登陆失败");
        owner.owner.owner.loginCallback.loginFaile("登陆失败:" + errorMessage);
    }
}
