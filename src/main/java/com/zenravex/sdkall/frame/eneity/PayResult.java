/*
 * status uses 1 for success and 0 for failure, the reverse of OnSDKListener's 0-for-success codes.
 */
package com.zenravex.sdkall.frame.eneity;

/**
 * A channel pay result reported to the ZenraVex SDK server. status is 1 for success, 0 for failure.
 */
public class PayResult {
    public int status;
    public String message;
    public String orderId;
    public int payType;
    public String content;
}
