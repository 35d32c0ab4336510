/*
 * With amount in hundredths, 6 yuan is sent as 600; the other fields go out as given.
 */
package com.zenravex.sdkall.frame.eneity;

/**
 * What createOrder sends to the ZenraVex SDK server. amount is in hundredths.
 */
public class OrderRequest {
    public String callbackStr;
    public int amount;
    public String roleId;
    public String roleName;
    public String noticeUrl;
    public int payType;
    public String exStr;
    public String cpOrderId;
}
