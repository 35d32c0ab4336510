/*
 * Checks both null and isShowing before dismiss, so running it twice, or after the dialog has
 * closed, does nothing.
 */
package com.zenravex.sdkall.frame;

/**
 * Runs on the UI thread and hides the progress dialog, which destroy may already have dropped.
 */
class DismissProgressRunnable implements Runnable {
    final BaseSdkRequest sdk;

    DismissProgressRunnable(BaseSdkRequest sdk) {
        this.sdk = sdk;
    }

    @Override
    public void run() {
        if (sdk.progressDialog != null && sdk.progressDialog.isShowing()) {
            sdk.progressDialog.dismiss();
        }
    }
}
