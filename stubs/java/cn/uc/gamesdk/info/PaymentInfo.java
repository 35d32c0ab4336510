package cn.uc.gamesdk.info;

/**
 * Stand-in for the UC game SDK's pay request: the game's own order text, the server id and the
 * amount.
 */
public class PaymentInfo {

    String customInfo;
    int serverId;
    float amount;

    public void setCustomInfo(String customInfo) {
        this.customInfo = customInfo;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }
}
