package com.downjoy;

import android.os.Bundle;

/**
 * Stand-in for the Downjoy SDK's result listener: Downjoy calls back the sign-in and payment
 * results here, and a subclass overrides those it waits for.
 */
public class CallbackListener {

    public void onLoginSuccess(Bundle data) {
    }

    public void onLoginError(DownjoyError error) {
    }

    public void onError(Error error) {
    }

    public void onPaymentSuccess(String orderNo) {
    }

    public void onPaymentError(DownjoyError error, String orderNo) {
    }
}
