package com.meizu.gamecenter.sdk;

/**
 * Stand-in for the Meizu game center SDK's signed-in account, as login hands it to MzLoginListener.
 */
public class MzAccountInfo {

    private final String uid;
    private final String name;
    private final String session;

    MzAccountInfo(String uid, String name, String session) {
        this.uid = uid;
        this.name = name;
        this.session = session;
    }

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getSession() {
        return session;
    }
}
