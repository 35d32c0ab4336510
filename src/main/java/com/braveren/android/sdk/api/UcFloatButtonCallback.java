/*
 * Receives the UC float button's callback and only logs its status code and data; nothing is
 * passed on to the game.
 */
package com.braveren.android.sdk.api;

import android.util.Log;

import cn.uc.gamesdk.UCCallbackListener;

class UcFloatButtonCallback implements UCCallbackListener<String> {
    final UcFloatButtonRunnable owner;

    UcFloatButtonCallback(UcFloatButtonRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void callback(int statusCode, String data) {
        Log.d("SelectServerActivity`floatButton Callback","statusCode == "+ statusCode +"  data == " + data);
    }
}
