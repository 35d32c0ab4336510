package com.zenravex.sdkall.frame;

/**
 * Runs on the UI thread and reports exit to the game with code 0.
 */
class ExitSuccessRunnable implements Runnable {
    final TargetSdkCallback sdk;

    ExitSuccessRunnable(TargetSdkCallback sdk) {
        this.sdk = sdk;
    }

    @Override
    public void run() {
        sdk.sdk.listener.onExit(0);
    }
}
