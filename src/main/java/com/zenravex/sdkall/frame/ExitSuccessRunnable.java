/*
 * Follows the callback to its sdk and then to that sdk's listener, so all three must be set when
 * it runs.
 */
package com.zenravex.sdkall.frame;

/**
 * Runs on the UI thread and reports exit to the game with code 0.
 */
class ExitSuccessRunnable implements Runnable {
    final TargetSdkCallback callback;

    ExitSuccessRunnable(TargetSdkCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.sdk.listener.onExit(0);
    }
}
