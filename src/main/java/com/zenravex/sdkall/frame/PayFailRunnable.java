package com.zenravex.sdkall.frame;

/**
 * Runs on the UI thread and reports the channel's pay failure code to the game.
 */
class PayFailRunnable implements Runnable {
    final TargetSdkCallback sdk;
    final int code;

    PayFailRunnable(TargetSdkCallback sdk, int code) {
        this.sdk = sdk;
        this.code = code;
    }

    @Override
    public void run() {
        sdk.sdk.listener.onPay(code);
    }
}
