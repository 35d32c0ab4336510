/*
 * Posted to the UI thread by TargetSdkCallback.onLogoutSuccess; it tells the game listener that
 * logout finished with code 0.
 */
package com.zenravex.sdkall.frame;

class LogoutRunnable implements Runnable {
    final TargetSdkCallback callback;
    LogoutRunnable(TargetSdkCallback callback){
        this.callback = callback;
    }

    @Override
    public void run() {
        // 登出回调
        callback.sdk.listener.onLogout(0);
    }
}
