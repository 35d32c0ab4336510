package com.meizu.gamecenter.sdk;

/**
 * Stand-in for the Meizu game center SDK's login result: code 0 signed in, 2 cancelled, others
 * failed with a message.
 */
public interface MzLoginListener {

    void onLoginResult(int code, MzAccountInfo accountInfo, String errorMsg);
}
