package com.mappn.sdk.pay;

import android.content.Context;

import com.mappn.sdk.pay.model.Order;

/**
 * Stand-in for the Gfan pay SDK: init only returns, and pay answers onError (not paid) unless a
 * test has called setPaid(true), then onSuccess. No account is kept here, so the User is null.
 */
public class GfanPay {

    private static GfanPay instance;
    private static boolean paid;

    public static GfanPay getInstance(Context context) {
        if (instance == null) {
            instance = new GfanPay();
        }
        return instance;
    }

    /** Only tests call this. */
    public static void setPaid(boolean paid) {
        GfanPay.paid = paid;
    }

    public void init() {
    }

    public void pay(Order order, GfanPayCallback callback) {
        if (paid) {
            callback.onSuccess(null, order);
        } else {
            callback.onError(null);
        }
    }
}
