/*
 * Reports a user-cancelled Meizu login as a failure. It is posted to the main looper so that
 * loginFaile runs on the UI thread.
 */
package com.braveren.android.sdk.api;

import android.util.Log;

class MeizuLoginCancelTask implements Runnable {
    final MeizuLoginListener owner;

    MeizuLoginCancelTask(MeizuLoginListener meizuLoginListener) {
        this.owner = meizuLoginListener;
    }

    @Override
    public void run() {
        Log.i(MeizuSdkImpl.logTag, "meizu Login 用户取消登陆");
        owner.owner.owner.loginCallback.loginFaile("登陆失败:用户取消登陆");
    }
}
