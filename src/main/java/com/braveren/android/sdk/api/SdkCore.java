/*
 * Adapts the Duoku platform to SDKInterface. init stores the activity and initialises the
 * DkPlatform singleton with the InitBean's credentials, then reports success at once. login hands
 * off to DuokuLoginListener, which verifies with the partner server. recharge asks for an amount,
 * and QuotaRechargeListener then leads to rechargeByQuota, which posts an init_pay order read by
 * DuokuPayHandler.
 */
package com.braveren.android.sdk.api;

import android.app.Activity;
import android.content.Context;

import com.duoku.platform.DkPlatform;
import com.braveren.android.sdk.apinterface.InitCallBack;
import com.braveren.android.sdk.apinterface.LoginCallBack;
import com.braveren.android.sdk.apinterface.LogoutCallBack;
import com.braveren.android.sdk.apinterface.RechargeCallBack;
import com.braveren.android.sdk.entity.InitBean;
import com.braveren.android.sdk.entity.SDKInterface;
import com.braveren.android.sdk.http.HttpClient;
import com.braveren.android.sdk.http.RequestParams;
import com.braveren.android.sdk.util.RequestBuilder;

/**
 * The Duoku channel. setInitBean comes before init, and init before the rest: the pay handler and
 * the charge-centre listener use the activity stored by init.
 */
public class SdkCore implements SDKInterface {

    /**
     * init dereferences this, so setInitBean must come first or init throws a
     * NullPointerException.
     */
    private InitBean initBean;
    /**
     * Package-private so DuokuLoginHandler, through its listener, can save the session on this
     * activity.
     */
    Activity activity;

    @Override
    public void init(Activity activity, String appKey, InitCallBack initCallBack, boolean landScape, int debugId) {
        this.activity = activity;
        // appKey, landScape and debugId are not used; only the InitBean's appid and appkey reach
        // Duoku.
        DkPlatform.getInstance().init(activity, initBean.getAppid(), initBean.getAppkey());
        initCallBack.initSuccess("初始化成功", "");
    }

    @Override
    public void login(Activity activity, LoginCallBack loginCallBack) {
        // A new DuokuLoginListener per call captures this call's activity and callback.
        DkPlatform.getInstance().dkLogin(activity, new DuokuLoginListener(this, activity, loginCallBack));
    }

    @Override
    public void logout(LogoutCallBack logoutCallBack) {
        // Logs out on the activity stored by init, then tells the game straight away.
        DkPlatform.getInstance().dkLogout(activity);
        logoutCallBack.logoutCallBack();
    }

    @Override
    public void recharge(Activity activity, String goodsName, String serverId, String roleId, String extra,
            RechargeCallBack rechargeCallBack) {
        // Only the amount step starts here; no order exists until its listener calls
        // rechargeByQuota.
        RequestBuilder.selectMoney(activity, new QuotaRechargeListener(this, activity, goodsName, serverId, roleId,
                extra, rechargeCallBack));
    }

    @Override
    public void rechargeByQuota(Activity activity, String goodsName, String serverId, String roleId, String extra,
            Float amount, RechargeCallBack rechargeCallBack) {
        RequestParams params = new RequestParams();
        // The goods name is sent with an empty string in the next slot; amount is the float picked
        // by the player.
        params = RequestBuilder.buildPayParams(activity, params, goodsName, "", amount, serverId, roleId, extra);
        HttpClient.post("https://api.partner-sdk.example/sdk/partner/init_pay.php", params,
                new DuokuPayHandler(this, rechargeCallBack));
    }

    /**
     * Exit, forum, user-centre and statistics calls do nothing on this channel.
     */
    @Override
    public void exitGame(Context ctx) {
    }

    @Override
    public void exitSDK() {
    }

    @Override
    public void setInitBean(InitBean initBean) {
        this.initBean = initBean;
    }

    @Override
    public void enterBBS(Activity activity) {
    }

    @Override
    public void enterUserCenter(Activity activity, LogoutCallBack logoutCallBack) {
    }

    @Override
    public void sendServerStatics(Activity activity, String action) {
    }
}
