package com.zenravex.sdkall.frame;

/**
 * Runs on the UI thread and reports logout to the game with code 0.
 */
class LogoutRunnable implements Runnable {
    final TargetSdkCallback sdk;
    LogoutRunnable(TargetSdkCallback sdk){
        this.sdk=sdk;
    }

    @Override
    public void run() {
        // 登出回调
        sdk.sdk.listener.onLogout(0);
    }
}
