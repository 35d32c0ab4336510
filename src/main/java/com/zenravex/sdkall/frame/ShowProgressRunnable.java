/*
 * Reuses the sdk's single progress dialog: a new message replaces the old one, and show is skipped
 * while the dialog is visible, so repeated calls don't stack dialogs.
 */
package com.zenravex.sdkall.frame;

/**
 * Runs on the UI thread and shows the progress dialog with msg.
 */
class ShowProgressRunnable implements Runnable {
    final BaseSdkRequest sdk;
    final String msg;

    ShowProgressRunnable(BaseSdkRequest sdk, String msg) {
        this.sdk = sdk;
        this.msg = msg;
    }

    @Override
    public void run() {
        sdk.progressDialog.setMessage(msg);
        if (!sdk.progressDialog.isShowing()) {
            sdk.progressDialog.show();
        }
    }
}
