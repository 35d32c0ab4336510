package cn.uc.gamesdk.info;

/**
 * Stand-in for the UC game SDK's feature switches given at init.
 */
public class FeatureSwitch {

    private final boolean payHistory;
    private final boolean logout;

    public FeatureSwitch(boolean payHistory, boolean logout) {
        this.payHistory = payHistory;
        this.logout = logout;
    }
}
