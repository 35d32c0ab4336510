package com.nearme.gamecenter.open.api;

/**
 * Stand-in for the GameCenter SDK's result callback: a message and a code.
 */
public interface ApiCallback {

    void onSuccess(String msg, int code);

    void onFailure(String msg, int code);
}
