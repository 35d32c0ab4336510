/*
 * Tells the game's listener, reached through callback.sdk, that the channel payment succeeded;
 * only code 0 is passed on, not the channel's content string.
 */
package com.zenravex.sdkall.frame;

/**
 * Runs on the UI thread and reports payment to the game with code 0.
 */
class PaySuccessRunnable implements Runnable {
    final TargetSdkCallback callback;

    PaySuccessRunnable(TargetSdkCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.sdk.listener.onPay(0);
    }
}
