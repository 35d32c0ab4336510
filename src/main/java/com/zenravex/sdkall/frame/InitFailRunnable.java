/*
 * Hands a channel's init failure code unchanged to the game's onInit through callback.sdk, so the
 * code has to be nonzero.
 */
package com.zenravex.sdkall.frame;

/**
 * Runs on the UI thread and reports the channel's init failure code to the game.
 */
class InitFailRunnable implements Runnable {
    final TargetSdkCallback callback;
    final int code;

    InitFailRunnable(TargetSdkCallback callback, int code) {
        this.callback = callback;
        this.code = code;
    }

    @Override
    public void run() {
        callback.sdk.listener.onInit(code);
    }
}
