/*
 * Holds one signed-in account. The JSON constructor reads the server's fields by name and throws
 * JSONException when uid, passport, sessionid or time is missing. The field constructor takes
 * every value as given. The getters serve the values through UserAccount.
 */
package com.braveren.android.sdk.entity;

import com.braveren.android.sdk.apinterface.UserAccount;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The game account that the partner server answers at sign-in (its "data" object: uid, passport,
 * sessionid, time), or that a pay callback rebuilds from the values saved at sign-in.
 */
public class UserData implements UserAccount {

    private Integer uid;
    private String session;
    private String sign;
    private String userName;
    private Integer unixTime;
    private Boolean isProxy;

    public UserData(String json) throws JSONException {
        JSONObject data = new JSONObject(json);
        this.uid = data.getInt("uid");
        this.userName = data.getString("passport");
        this.session = data.getString("sessionid");
        // optString rather than getString means a missing sign does not throw, so sign is the only
        // optional key in the answer.
        this.sign = data.optString("sign");
        this.unixTime = data.getInt("time");
        // An account parsed from the server's answer is never a proxy; only the field constructor
        // can set this flag.
        this.isProxy = false;
    }

    public UserData(Integer uid, String session, String sign, String userName, Integer unixTime, Boolean isProxy) {
        this.uid = uid;
        this.session = session;
        this.sign = sign;
        this.userName = userName;
        this.unixTime = unixTime;
        this.isProxy = isProxy;
    }

    @Override
    public String getUserName() {
        return userName;
    }

    @Override
    public Integer getUserUid() {
        return uid;
    }

    @Override
    public String getSession() {
        return session;
    }

    @Override
    public Integer getUnixTime() {
        return unixTime;
    }
}
