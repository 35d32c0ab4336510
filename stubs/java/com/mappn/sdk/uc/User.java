package com.mappn.sdk.uc;

/**
 * Stand-in for the Gfan user centre's signed-in account: its uid and token.
 */
public class User {

    private final int uid;
    private final String token;

    User(int uid, String token) {
        this.uid = uid;
        this.token = token;
    }

    public int getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }
}
