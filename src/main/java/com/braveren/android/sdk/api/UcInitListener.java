/*
 * Handles the UC SDK's init result for UcSdk. Code -100 calls initUcSdk again with the same
 * context and InitBean, which starts initialisation over. Code 0 reports success through the
 * owner's initCallback. Every other code is ignored.
 */
package com.braveren.android.sdk.api;

import android.content.Context;

import cn.uc.gamesdk.UCCallbackListener;

import com.braveren.android.sdk.entity.InitBean;
import com.braveren.android.sdk.util.Logger;

class UcInitListener implements UCCallbackListener<String> {
    private final Context context;
    private final InitBean initBean;
	final UcSdk owner;

	UcInitListener(UcSdk owner, Context context, InitBean initBean) {
        this.owner = owner;
		this.context = context;
		this.initBean = initBean;
    }

	@Override
	public void callback(int code, String msg) {
        switch (code) {
			case -100:
				owner.initUcSdk(context, initBean);
				break;
			case 0:
				// initCallback is assigned in UcSdk.init before initialisation starts.
				owner.initCallback.initSuccess("init success","");
                Logger.log(UcSdk.libName, "start uc sdk init success");
                break;
			default:
				break;
		}
	}
}
