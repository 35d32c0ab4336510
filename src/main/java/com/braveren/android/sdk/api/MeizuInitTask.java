/*
 * Initializes the Meizu game center with the app id and key read from the InitBean, then reports
 * success. MeizuSdkImpl.init posts it with runOnUiThread, so it runs on the main thread with the
 * static activity set just before.
 */
package com.braveren.android.sdk.api;

import android.util.Log;

import com.meizu.gamecenter.sdk.MzGameCenterPlatform;
import com.braveren.android.sdk.apinterface.InitCallBack;

class MeizuInitTask implements Runnable {

    private final String appId;
    private final String appKey;
    private final InitCallBack initCallback;
    final MeizuSdkImpl owner;

    MeizuInitTask(MeizuSdkImpl meizuSdkImpl, String appId, String appKey, InitCallBack initCallback) {
        this.owner = meizuSdkImpl;
        this.appId = appId;
        this.appKey = appKey;
        this.initCallback = initCallback;
    }

    @Override
    public void run() {
        MzGameCenterPlatform.init(MeizuSdkImpl.activity, appId, appKey);
        Log.i(MeizuSdkImpl.logTag, "meizu初始化完成");
        initCallback.initSuccess("init successful","");
    }
}
