package com.wandoujia.sdk.plugin.paydef;

import android.app.Activity;

/** Stand-in for the Wandoujia pay plugin's interface. */
public interface WandouPay {

    void pay(Activity activity, WandouOrder order, PayCallBack callBack);
}
