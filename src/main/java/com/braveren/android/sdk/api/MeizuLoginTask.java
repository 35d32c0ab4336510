/*
 * Starts the Meizu login with the static activity. MeizuSdkImpl.login posts this task to the UI
 * thread, and MeizuLoginListener receives the result.
 */
package com.braveren.android.sdk.api;

import com.meizu.gamecenter.sdk.MzGameCenterPlatform;

class MeizuLoginTask implements Runnable {
    final MeizuSdkImpl owner;

    MeizuLoginTask(MeizuSdkImpl meizuSdkImpl) {
        this.owner = meizuSdkImpl;
    }

    @Override
    public void run() {
        MzGameCenterPlatform.login(MeizuSdkImpl.activity, new MeizuLoginListener(this));
    }
}
