/*
 * Receives the Meizu payment result and reposts the code and message to the main thread as a
 * PayResultTask. It keeps the pay task so the result can reach the host activity.
 */
package com.braveren.android.sdk;

import android.os.Handler;
import android.os.Looper;

import com.meizu.gamecenter.sdk.MzBuyInfo;
import com.meizu.gamecenter.sdk.MzPayListener;

class MeizuPayCallback implements MzPayListener {

	final MeizuPayTask payTask;
	
	MeizuPayCallback(MeizuPayTask payTask) {
		this.payTask = payTask;
	}

	public void onPayResult(int code, MzBuyInfo info, String msg) {
		// A main-looper Handler makes PayResultTask run on the UI thread, where it finishes the
		// activity.
		Handler handler = new Handler(Looper.getMainLooper());
		handler.post(new PayResultTask(this,code, msg));
	}
}
