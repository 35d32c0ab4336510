package com.zenravex.sdkall.frame;

/**
 * Runs on the UI thread and reports the channel's login failure to the game.
 */
class LoginFailRunnable implements Runnable {
    final TargetSdkCallback sdk;
    final String msg;
    final int code;

    LoginFailRunnable(TargetSdkCallback sdk, String msg, int code) {
        this.sdk = sdk;
        this.msg = msg;
        this.code = code;
    }

    @Override
    public void run() {
        sdk.sdk.listener.onLogin(msg, code);
    }
}
