/*
 * Hides the progress dialog first, then passes the sdk's own sdkCallback to initTargetSdk, so the
 * channel's results come back through that callback.
 */
package com.zenravex.sdkall.frame;

/**
 * Runs on the UI thread once platform info is in and the splash is gone, and starts the channel init.
 */
class InitReadyRunnable implements Runnable {
    final BaseSdkRequest sdk;

    InitReadyRunnable(BaseSdkRequest sdk) {
        this.sdk = sdk;
    }

    @Override
    public void run() {
        sdk.dismissProgress();
        sdk.initTargetSdk(sdk.sdkCallback);
    }
}
