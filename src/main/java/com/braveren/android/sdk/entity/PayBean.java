/*
 * Read-only order data that Gson fills from the JSON "data" of an init_pay reply. The field names
 * must match the JSON keys exactly, because Gson maps them by name, so renaming a field silently
 * leaves it unset. Keys missing from the reply leave null, or 0 for money.
 */
package com.braveren.android.sdk.entity;

/**
 * The order that the partner server's init_pay answers in "data", read with Gson.
 */
public class PayBean {

    private String orderid;
    /**
     * Integer on purpose: Gson rejects a fractional JSON number for an int field, and the whole
     * parse then fails.
     */
    private int money;
    private String rate;
    private String productName;
    private String productId;
    private String productDescription;
    private String notifyUrl;
    private String gameName;
    private String userName;
    private String userid;
    /**
     * The underscore name is what binds the JSON key "access_token"; a rename would break the
     * mapping.
     */
    private String access_token;

    public String getOrderid() {
        return orderid;
    }

    public int getMoney() {
        return money;
    }

    public String getRate() {
        return rate;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public String getGameName() {
        return gameName;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserid() {
        return userid;
    }

    public String getAccess_token() {
        return access_token;
    }
}
