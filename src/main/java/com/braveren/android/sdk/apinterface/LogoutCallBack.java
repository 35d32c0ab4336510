/*
 * A single callback with no arguments, so nothing about the result is passed.
 */
package com.braveren.android.sdk.apinterface;

/**
 * Told when the channel SDK has logged out.
 */
public interface LogoutCallBack {

    void logoutCallBack();
}
