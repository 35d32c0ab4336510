/*
 * backKey, loginFaile and loginSuccess report the three outcomes of a login.
 */
package com.braveren.android.sdk.apinterface;

/**
 * Result of SDKInterface.login.
 */
public interface LoginCallBack {

    void backKey(String msg);

    void loginFaile(String error);

    void loginSuccess(UserAccount user);
}
