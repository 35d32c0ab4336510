/*
 * backKey, rechargeFaile and rechargeSuccess report the outcomes; success hands back the account.
 */
package com.braveren.android.sdk.apinterface;

/**
 * Result of SDKInterface.recharge and rechargeByQuota.
 */
public interface RechargeCallBack {

    void backKey(String msg);

    void rechargeFaile(String error);

    void rechargeSuccess(UserAccount user);
}
