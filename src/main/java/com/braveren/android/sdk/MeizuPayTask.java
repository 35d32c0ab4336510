/*
 * Runnable that MeizuActivity runs on the UI thread. It starts payOnline with the shared
 * MeizuSdkImpl.buyInfo and a MeizuPayCallback that points back to this task and its host activity.
 */
package com.braveren.android.sdk;

import com.meizu.gamecenter.sdk.MzGameCenterPlatform;
import com.braveren.android.sdk.api.MeizuSdkImpl;

class MeizuPayTask implements Runnable{
	
	final MeizuActivity hostActivity;
	
	MeizuPayTask(MeizuActivity activity) {
		this.hostActivity = activity;
	}

	@Override
	public void run() {
		// The callback reaches the host activity only through this task, so hostActivity must not
		// be null.
		MzGameCenterPlatform.payOnline(hostActivity.activity, MeizuSdkImpl.buyInfo, new MeizuPayCallback(this));
	}
}
