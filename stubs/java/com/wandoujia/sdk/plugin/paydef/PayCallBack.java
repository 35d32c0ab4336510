package com.wandoujia.sdk.plugin.paydef;

/** Stand-in for the Wandoujia pay plugin's result callback. */
public interface PayCallBack {

    void onError(User user, WandouOrder order);

    void onSuccess(User user, WandouOrder order);
}
