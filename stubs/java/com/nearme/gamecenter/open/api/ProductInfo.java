package com.nearme.gamecenter.open.api;

/**
 * Stand-in for the order the GameCenter SDK pays (amount, notify URL, extra, order id, description,
 * name, count, type); the stand-in payment reads none of it.
 */
public class ProductInfo {

    public ProductInfo(int amount, String notifyUrl, String attach, String orderId, String description,
            String name, int count, int type) {
    }
}
