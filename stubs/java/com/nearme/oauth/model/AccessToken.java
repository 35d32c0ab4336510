package com.nearme.oauth.model;

/**
 * Stand-in for the GameCenter OAuth token, read from a "token&secret" string.
 */
public class AccessToken {

    private final String token;
    private final String secret;

    public AccessToken(String tokenString) {
        int amp = tokenString.indexOf('&');
        this.token = amp < 0 ? tokenString : tokenString.substring(0, amp);
        this.secret = amp < 0 ? "" : tokenString.substring(amp + 1);
    }

    public String getToken() {
        return token;
    }

    public String getSecret() {
        return secret;
    }
}
