/*
 * ServerAnswerHandler fills appKey, userCenterUrl and refreshInterval from the platform info
 * answer; it does not set the other fields.
 */
package com.zenravex.sdkall.frame.eneity;

/**
 * The game's platform settings from the ZenraVex SDK server, plus the channel account once logged in.
 */
public class PlatformInfo {
    public String gameId;
    public int channelId;
    public String userId;
    public String userName;
    public String appKey;
    public String userCenterUrl;
    public int refreshInterval;
}
