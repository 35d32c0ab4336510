/*
 * The contract every channel adapter implements. setInitBean hands over the settings before init,
 * and init comes before login, logout and the recharge calls, since the adapters shown store state
 * there. recharge usually only gathers an amount and ends in rechargeByQuota, so the results
 * arrive only through the callbacks, often from handlers after a network reply.
 */
package com.braveren.android.sdk.entity;

import android.app.Activity;
import android.content.Context;

import com.braveren.android.sdk.apinterface.InitCallBack;
import com.braveren.android.sdk.apinterface.LoginCallBack;
import com.braveren.android.sdk.apinterface.LogoutCallBack;
import com.braveren.android.sdk.apinterface.RechargeCallBack;

/**
 * One channel SDK. PayManager creates the class that the config names and passes every call on.
 */
public interface SDKInterface {

    /**
     * The adapters shown ignore appKey, landScape and debugId and use only the InitBean.
     */
    void init(Activity activity, String appKey, InitCallBack initCallBack, boolean landScape, int debugId);

    void login(Activity activity, LoginCallBack loginCallBack);

    void logout(LogoutCallBack logoutCallBack);

    void recharge(Activity activity, String goodsName, String serverId, String roleId, String extra,
            RechargeCallBack rechargeCallBack);

    /**
     * Places the order with a known amount; the adapters shown reach it after recharge's amount
     * step, though it can also be called directly.
     */
    void rechargeByQuota(Activity activity, String goodsName, String serverId, String roleId, String extra,
            Float amount, RechargeCallBack rechargeCallBack);

    void exitGame(Context ctx);

    void exitSDK();

    void setInitBean(InitBean initBean);

    void enterBBS(Activity activity);

    void enterUserCenter(Activity activity, LogoutCallBack logoutCallBack);

    void sendServerStatics(Activity activity, String action);
}
