/*
 * Hands the channel's nonzero pay failure code unchanged to the game's onPay through callback.sdk;
 * only the code reaches the game.
 */
package com.zenravex.sdkall.frame;

/**
 * Runs on the UI thread and reports the channel's pay failure code to the game.
 */
class PayFailRunnable implements Runnable {
    final TargetSdkCallback callback;
    final int code;

    PayFailRunnable(TargetSdkCallback callback, int code) {
        this.callback = callback;
        this.code = code;
    }

    @Override
    public void run() {
        callback.sdk.listener.onPay(code);
    }
}
