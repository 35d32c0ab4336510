/*
 * Bean the game fills for sdkPay. Fields start at 0 or null, and nothing here validates them, so a
 * money of 0 is kept as given.
 */
package com.zenravex.sdkall.frame.eneity.sdkall;

/**
 * The payment the game asks for through sdkPay. money is in yuan; pay type 0 charges exactly that
 * amount, any other type lets the user choose.
 */
public class SDKPaymentInfo {

    /**
     * Whole yuan as an int, so fractions of a yuan can't be expressed; 6 here becomes 600 as
     * OrderRequest's amount in hundredths.
     */
    private int money;
    /**
     * Also 0 by default, so a payment whose type was never set charges the exact amount.
     */
    private int payType;
    /**
     * Unlike the role, notice, callback, extra and cp order fields, gameGold has no matching field
     * in OrderRequest.
     */
    private String gameGold;
    private String roleId;
    private String roleName;
    private String noticeUrl;
    private String callBackStr;
    private String exStr;
    private String cpOrderId;

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getGameGold() {
        return gameGold;
    }

    public void setGameGold(String gameGold) {
        this.gameGold = gameGold;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getNoticeUrl() {
        return noticeUrl;
    }

    public void setNoticeUrl(String noticeUrl) {
        this.noticeUrl = noticeUrl;
    }

    public String getCallBackStr() {
        return callBackStr;
    }

    public void setCallBackStr(String callBackStr) {
        this.callBackStr = callBackStr;
    }

    public String getExStr() {
        return exStr;
    }

    public void setExStr(String exStr) {
        this.exStr = exStr;
    }

    public String getCpOrderId() {
        return cpOrderId;
    }

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }
}
