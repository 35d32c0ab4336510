/*
 * Tells the game's listener, reached through callback.sdk, that channel init succeeded, using
 * OnSDKListener's success code 0.
 */
package com.zenravex.sdkall.frame;

/**
 * Runs on the UI thread and reports init to the game with code 0.
 */
class InitSuccessRunnable implements Runnable {
    final TargetSdkCallback callback;

    InitSuccessRunnable(TargetSdkCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.sdk.listener.onInit(0);
    }
}
