package com.meizu.gamecenter.sdk;

/**
 * Stand-in for the Meizu game center SDK's order for payOnline: the values the game sets on it.
 */
public class MzBuyInfo {

    private String orderId;
    private String orderAmount;
    private String productSubject;
    private String productBody;
    private String userUid;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setProductSubject(String productSubject) {
        this.productSubject = productSubject;
    }

    public void setProductBody(String productBody) {
        this.productBody = productBody;
    }

    public void setUserUid(String userUid) {
        this.userUid = userUid;
    }
}
