/*
 * Lazily created singleton holding two flags, both false until set; getInstance is synchronized so
 * threads racing on first use share one instance.
 */
package com.zenravex.sdkall.frame.config;

/**
 * Process-wide switches a channel sets before its SDK starts.
 */
public class SdkSettings {

    /**
     * Created on the first getInstance call and kept for the rest of the process.
     */
    private static SdkSettings instance;

    private boolean floatWindowEnabled;

    private boolean statisticsEnabled;

    public static synchronized SdkSettings getInstance() {
        if (instance == null) {
            instance = new SdkSettings();
        }
        return instance;
    }

    public void setFloatWindowEnabled(boolean floatWindowEnabled) {
        this.floatWindowEnabled = floatWindowEnabled;
    }

    public void setStatisticsEnabled(boolean statisticsEnabled) {
        this.statisticsEnabled = statisticsEnabled;
    }
}
