/*
 * Reports a failed payment to the game's RechargeCallBack; WandoujiaPayCallback.onError posts it
 * to the main looper so the callback runs there.
 */
package com.braveren.android.sdk.api;

class PayFailRunnable implements Runnable {
    final WandoujiaPayCallback payCallback;

    PayFailRunnable(WandoujiaPayCallback payCallback) {
        this.payCallback = payCallback;
    }

    @Override
    public void run() {
        payCallback.payOrderHandler.wandoujiaSdk.rechargeCallBack.rechargeFaile("豌豆荚支付失败");
    }
}
