package com.zenravex.sdkall.frame;

/**
 * Runs on the UI thread and reports payment to the game with code 0.
 */
class PaySuccessRunnable implements Runnable {
    final TargetSdkCallback sdk;

    PaySuccessRunnable(TargetSdkCallback sdk) {
        this.sdk = sdk;
    }

    @Override
    public void run() {
        sdk.sdk.listener.onPay(0);
    }
}
