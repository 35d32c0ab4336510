/*
 * Only dismisses the dialog it is attached to; nothing is reported to the game's listener.
 */
package com.zenravex.sdkall.frame;

import android.content.DialogInterface;

/**
 * The exit dialog's "否" button: closes the dialog and the game plays on, with no callback.
 */
class ExitCancelListener implements DialogInterface.OnClickListener {
    final BaseSdkRequest sdk;

    ExitCancelListener(BaseSdkRequest sdk) {
        this.sdk = sdk;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
