/*
 * Signs out of the Meizu game center on the UI thread, using the static activity and log tag held
 * by MeizuSdkImpl.
 */
package com.braveren.android.sdk.api;

import android.util.Log;

import com.meizu.gamecenter.sdk.MzGameCenterPlatform;

/**
 * Posted to the UI thread by MeizuSdkImpl.logout: signs out of the Meizu game center. The game's
 * LogoutCallBack is not handed here, so it is not told.
 */
class MeizuLogoutTask implements Runnable {
    final MeizuSdkImpl owner;

    MeizuLogoutTask(MeizuSdkImpl meizuSdkImpl) {
        this.owner = meizuSdkImpl;
    }

    @Override
    public void run() {
        // Reads MeizuSdkImpl.activity at run time, so whatever activity was last stored there is
        // the one used.
        MzGameCenterPlatform.logout(MeizuSdkImpl.activity);
        Log.i(MeizuSdkImpl.logTag, "meizu logout");
    }
}
