/*
 * Plain holder filled through its setters. The channel classes read appid and appkey in init, and
 * the Qihoo pay path reads landScape. A field that is never set stays null, or 0 for landScape, so
 * a channel that reads it gets that default.
 */
package com.braveren.android.sdk.entity;

/**
 * The channel SDK's settings, read by PayManager from the config and handed to setInitBean.
 */
public class InitBean {

    private String appid;
    private String appkey;
    private String gameId;
    private String serverId;
    private String gameName;
    /**
     * Read as a flag: the Qihoo pay path treats 1 as landscape and any other value as portrait.
     */
    private int landScape;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getAppkey() {
        return appkey;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public int getLandScape() {
        return landScape;
    }

    public void setLandScape(int landScape) {
        this.landScape = landScape;
    }
}
