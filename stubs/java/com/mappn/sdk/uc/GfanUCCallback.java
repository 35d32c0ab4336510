package com.mappn.sdk.uc;

/**
 * Stand-in for the Gfan user centre's login result.
 */
public interface GfanUCCallback {

    void onError(int errorCode);

    void onSuccess(User user, int resultCode);
}
