/*
 * A ProgressDialog preset with a loading message; callers show and dismiss it themselves.
 */
package com.braveren.android.sdk.widget;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The plain progress dialog shown while a request is under way.
 */
public class LoadingDialog extends ProgressDialog {

	public LoadingDialog(Context context){
		super(context);
		setMessage("加载中...");
	}
}
