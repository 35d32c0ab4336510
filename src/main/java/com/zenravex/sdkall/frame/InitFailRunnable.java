package com.zenravex.sdkall.frame;

/**
 * Runs on the UI thread and reports the channel's init failure code to the game.
 */
class InitFailRunnable implements Runnable {
    final TargetSdkCallback sdk;
    final int code;

    InitFailRunnable(TargetSdkCallback sdk, int code) {
        this.sdk = sdk;
        this.code = code;
    }

    @Override
    public void run() {
        sdk.sdk.listener.onInit(code);
    }
}
