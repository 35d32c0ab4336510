package com.zenravex.sdkall.frame;

/**
 * Runs on the UI thread and reports init to the game with code 0.
 */
class InitSuccessRunnable implements Runnable {
    final TargetSdkCallback sdk;

    InitSuccessRunnable(TargetSdkCallback sdk) {
        this.sdk = sdk;
    }

    @Override
    public void run() {
        sdk.sdk.listener.onInit(0);
    }
}
