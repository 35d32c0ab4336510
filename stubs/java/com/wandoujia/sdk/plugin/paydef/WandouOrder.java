package com.wandoujia.sdk.plugin.paydef;

/** Stand-in for the Wandoujia pay plugin's order: subject, description, total in cents, the game's order number. */
public class WandouOrder {

    private final String subject;
    private final String desc;
    private final long totalFee;
    private String outTradeNo;

    public WandouOrder(String subject, String desc, long totalFee) {
        this.subject = subject;
        this.desc = desc;
        this.totalFee = totalFee;
    }

    public void setOut_trade_no(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    @Override
    public String toString() {
        return "WandouOrder{subject=" + subject + ", desc=" + desc + ", totalFee=" + totalFee + ", out_trade_no=" + outTradeNo + "}";
    }
}
