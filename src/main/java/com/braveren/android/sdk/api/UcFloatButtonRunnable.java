/*
 * Creates the UC float button for an activity and then shows it; UcSdk.showFloatButton runs this
 * on the UI thread. Both SDK exceptions are caught and printed.
 */
package com.braveren.android.sdk.api;

import android.app.Activity;

import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCFloatButtonCreateException;
import cn.uc.gamesdk.UCGameSDK;

class UcFloatButtonRunnable implements Runnable {
    private final Activity activity;
    final UcSdk owner;

    UcFloatButtonRunnable(UcSdk owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }
    @Override
    public void run() {
        // If creation throws, the show call is skipped, because both calls share this try.
        try {
            // 初始化浮标
            UCGameSDK.defaultSDK().createFloatButton(this.activity, new UcFloatButtonCallback(this));
            // 显示浮标
            UCGameSDK.defaultSDK().showFloatButton(this.activity, 100, 50, true);
        } catch (UCCallbackListenerNullException e) {
            e.printStackTrace();
        } catch (UCFloatButtonCreateException e) {
            e.printStackTrace();
        }
    }
}
