package com.meizu.gamecenter.sdk;

/**
 * Stand-in for the Meizu game center SDK's pay result: code 0 paid, 2 cancelled, 3 account not
 * valid, others failed with a message.
 */
public interface MzPayListener {

    void onPayResult(int code, MzBuyInfo info, String msg);
}
