package com.nearme.gamecenter.open.core.account;

/**
 * Stand-in for the GameCenter account service: the request token of the last sign-in, as
 * "token&secret".
 */
public class AccountManager {

    private static int tokens;
    private String requestToken;

    /** Called by the stand-in sign-in. */
    public void signIn() {
        requestToken = "gc" + (++tokens) + "_" + System.currentTimeMillis() + "&secret" + tokens;
    }

    public String getRequestTokenString() {
        return requestToken;
    }
}
