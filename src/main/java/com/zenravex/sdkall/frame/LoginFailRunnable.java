/*
 * Passes the channel's message and code unchanged to the game's onLogin through callback.sdk; a
 * failed login skips the server verification that a success goes through.
 */
package com.zenravex.sdkall.frame;

/**
 * Runs on the UI thread and reports the channel's login failure to the game.
 */
class LoginFailRunnable implements Runnable {
    final TargetSdkCallback callback;
    final String msg;
    final int code;

    LoginFailRunnable(TargetSdkCallback callback, String msg, int code) {
        this.callback = callback;
        this.msg = msg;
        this.code = code;
    }

    @Override
    public void run() {
        callback.sdk.listener.onLogin(msg, code);
    }
}
