/*
 * Filled by ServerAnswerHandler from the order_id of a create order answer.
 */
package com.zenravex.sdkall.frame.eneity;

/**
 * The order the ZenraVex SDK server created for a payment.
 */
public class OrderInfo {
    public String orderId;
}
