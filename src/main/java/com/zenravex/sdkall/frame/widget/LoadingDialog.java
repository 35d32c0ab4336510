/*
 * Adds nothing to ProgressDialog but a named type, so it keeps ProgressDialog's default style and
 * cancel behaviour.
 */
package com.zenravex.sdkall.frame.widget;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The plain progress dialog shown while the framework waits for the server or the channel.
 */
public class LoadingDialog extends ProgressDialog {

    public LoadingDialog(Context context) {
        super(context);
    }
}
