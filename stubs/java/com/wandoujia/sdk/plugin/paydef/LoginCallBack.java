package com.wandoujia.sdk.plugin.paydef;

/** Stand-in for the Wandoujia account plugin's result callback. */
public interface LoginCallBack {

    void onError(int code, String message);

    void onSuccess(User user, int code);
}
