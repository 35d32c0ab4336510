/*
 * Passes the SDK's own sdkCallback to exitTargetSdk, so the channel's exit result comes back
 * through that callback.
 */
package com.zenravex.sdkall.frame;

import android.content.DialogInterface;

/**
 * The exit dialog's "是" button: exits the channel SDK.
 */
class ExitConfirmListener implements DialogInterface.OnClickListener {
    final BaseSdkRequest sdk;

    ExitConfirmListener(BaseSdkRequest sdk) {
        this.sdk = sdk;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        sdk.exitTargetSdk(sdk.sdkCallback);
    }
}
