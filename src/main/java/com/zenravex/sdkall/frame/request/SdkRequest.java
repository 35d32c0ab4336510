/*
 * One implementation serves the chosen channel. init goes first, because it supplies the
 * OnSDKListener that every later result is reported to.
 */
package com.zenravex.sdkall.frame.request;

import android.app.Activity;

import com.zenravex.sdkall.frame.eneity.sdkall.GameRoleInfo;
import com.zenravex.sdkall.frame.eneity.sdkall.SDKInitInfo;
import com.zenravex.sdkall.frame.eneity.sdkall.SDKPaymentInfo;
import com.zenravex.sdkall.frame.listener.OnSDKListener;

/**
 * The calls IXXwanSdkAllManager passes on to the one channel.
 */
public interface SdkRequest {

    void init(SDKInitInfo initInfo, OnSDKListener listener);

    void login();

    void logout();

    void pay(SDKPaymentInfo paymentInfo);

    void submitRoleInfo(GameRoleInfo gameRoleInfo);

    void showUserCenter();

    void exit();

    void destroy();

    /**
     * onPause and onResume take the game's Activity so the channel can follow its lifecycle.
     */
    void onPause(Activity act);

    void onResume(Activity act);
}
