/*
 * Fields are boxed Integer, so the uid and time may be null.
 */
package com.braveren.android.sdk.apinterface;

/**
 * The signed-in game account handed to LoginCallBack and RechargeCallBack.
 */
public interface UserAccount {

    String getUserName();

    Integer getUserUid();

    String getSession();

    Integer getUnixTime();
}
