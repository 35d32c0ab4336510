package com.wandoujia.sdk.plugin.paysdkimpl;

import android.app.Activity;

import com.wandoujia.sdk.plugin.paydef.PayCallBack;
import com.wandoujia.sdk.plugin.paydef.WandouOrder;
import com.wandoujia.sdk.plugin.paydef.WandouPay;

/**
 * Stand-in for the Wandoujia pay plugin: a billing service is not rebuilt, so every order answers
 * unpaid (onError) unless a test has called setPaid(true).
 */
public class WandouPayImpl implements WandouPay {

    private static boolean paid;

    /** For tests only. */
    public static void setPaid(boolean paid) {
        WandouPayImpl.paid = paid;
    }

    @Override
    public void pay(Activity activity, WandouOrder order, PayCallBack callBack) {
        if (paid) {
            callBack.onSuccess(WandouAccountImpl.current, order);
        } else {
            callBack.onError(WandouAccountImpl.current, order);
        }
    }
}
