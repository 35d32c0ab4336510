/*
 * Init, login and pay results reach the game through the frame package's Runnables; a login
 * success reaches it only after LoginVerifyCallback hears from the server.
 */
package com.zenravex.sdkall.frame.listener;

import com.zenravex.sdkall.frame.eneity.sdkall.CallbackInfo;

/**
 * What a channel reports back to the framework. Failure codes must be nonzero.
 */
public interface TargetSdkListener {

    void onInitSuccess();

    void onInitFail(String msg, int code);

    void onLoginSuccess(CallbackInfo info);

    void onLoginFail(String msg, int code);

    void onLogoutSuccess();

    void onExitSuccess();

    void onPaySuccess(String content);

    void onPayFail(String reason, int code);
}
