/*
 * Turns Braveren init results into framework listener calls. A failure becomes code -12. Success
 * calls onInitSuccess and then marks the channel initialized, so a later exitTargetSdk calls
 * exitSDK.
 */
package com.zenravex.sdkall.braveren;

import com.braveren.android.sdk.apinterface.InitCallBack;
import com.zenravex.sdkall.frame.listener.TargetSdkListener;
import com.zenravex.sdkall.frame.util.LogUtil;

/**
 * Passes Braveren init results on to the framework listener given to initTargetSdk.
 */
class BraverenInitCallback implements InitCallBack {
    final BraverenChannel channel;
    final TargetSdkListener listener;

    BraverenInitCallback(BraverenChannel channel, TargetSdkListener listener) {
        this.channel = channel;
        this.listener = listener;
    }

    @Override
    public void initFaile(String msg) {
        LogUtil.log("初始化失败-------");
        // The Braveren message is dropped and initialized is left unchanged.
        listener.onInitFail("", -12);
    }

    @Override
    public void initSuccess(String msg, String gameId) {
        LogUtil.log("初始化成功-------");
        listener.onInitSuccess();
        // Set after the listener call, so code running inside onInitSuccess still sees initialized
        // as false.
        channel.initialized = true;
    }
}
