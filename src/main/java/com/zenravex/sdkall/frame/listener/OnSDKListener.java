/*
 * Called by the frame package's Runnables and callbacks, which already run on the UI thread.
 */
package com.zenravex.sdkall.frame.listener;

/**
 * The game's listener. Called on the UI thread; code 0 means success, any other code failure.
 */
public interface OnSDKListener {

    void onInit(int code);

    void onLogin(String msg, int code);

    void onPay(int code);

    void onLogout(int code);

    void onExit(int code);
}
