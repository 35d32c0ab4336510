/*
 * initFaile carries a message; initSuccess also carries the game id.
 */
package com.braveren.android.sdk.apinterface;

/**
 * Result of SDKInterface.init.
 */
public interface InitCallBack {

    void initFaile(String msg);

    void initSuccess(String msg, String gameId);
}
