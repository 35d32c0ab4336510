package cn.uc.gamesdk.info;

/**
 * Stand-in for the UC game SDK's paid order, made by the stand-in's pay from the PaymentInfo.
 */
public class OrderInfo {

    private final String orderId;
    private final float orderAmount;

    public OrderInfo(PaymentInfo payment) {
        this.orderId = "UC" + payment.customInfo;
        this.orderAmount = payment.amount;
    }

    public String getOrderId() {
        return orderId;
    }

    public float getOrderAmount() {
        return orderAmount;
    }

    public int getPayWay() {
        return 1;
    }

    public String getPayWayName() {
        return "余额";
    }
}
