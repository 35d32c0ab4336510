/*
 * Clears splashRunning before calling checkInitReady, so that check sees the splash as over;
 * swapping the two lines would make it wait for nothing.
 */
package com.zenravex.sdkall.frame;

import android.content.DialogInterface;

/**
 * Ends the splash and lets checkInitReady move on.
 */
class SplashDismissListener implements DialogInterface.OnDismissListener {
    final BaseSdkRequest sdk;

    SplashDismissListener(BaseSdkRequest sdk) {
        this.sdk = sdk;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        sdk.splashRunning = false;
        sdk.checkInitReady();
    }
}
