package com.wandoujia.sdk.plugin.paydef;

import android.content.Context;

/** Stand-in for the Wandoujia account plugin's interface: sign-in and sign-out. */
public interface WandouAccount {

    void doLogin(Context context, LoginCallBack callBack);

    void doLogout(Context context, LoginCallBack callBack);
}
