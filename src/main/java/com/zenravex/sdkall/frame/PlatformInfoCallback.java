/*
 * Handles the server reply to initPlatform. Failure clears the pending flag, hides progress and
 * reports -11 to the listener passed to init. Success stores the platform info and saves its
 * refresh interval, then lets checkInitReady decide whether init can continue.
 */
package com.zenravex.sdkall.frame;

import com.zenravex.sdkall.frame.eneity.PlatformInfo;
import com.zenravex.sdkall.frame.listener.OnSDKListener;
import com.zenravex.sdkall.frame.listener.RequestListener;
import com.zenravex.sdkall.frame.util.LogUtil;

class PlatformInfoCallback implements RequestListener {
    final BaseSdkRequest sdk;
    final OnSDKListener listener;

    PlatformInfoCallback(BaseSdkRequest sdk, OnSDKListener listener) {
        this.sdk = sdk;
        this.listener = listener;
    }

    @Override
    public void onFailure() {
        LogUtil.log("get PlatformInfo fail beacuse network");
        sdk.platformInfoPending = false;
        sdk.dismissProgress();
        listener.onInit(-11);
    }

    @Override
    public void onSuccess(Object result, int code) {
        // Ready is set before checkInitReady runs, so that call can proceed as soon as the splash
        // is over.
        sdk.platformInfoReady = true;
        PlatformInfo info = (PlatformInfo) result;
        sdk.platformInfo = info;
        sdk.saveRefreshInterval(sdk.platformInfo.refreshInterval);
        sdk.checkInitReady();
    }
}
