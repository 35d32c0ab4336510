/*
 * Adapts the Downjoy SDK to SDKInterface. init creates the Downjoy instance from the InitBean's
 * appid and appkey and reports success at once. login opens Downjoy's dialog, and its listener
 * carries on the sign-in. recharge first asks the player for an amount; ChannelQuotaListener then
 * calls rechargeByQuota, which posts an init_pay order whose reply DownjoyPayHandler turns into a
 * payment dialog.
 */
package com.braveren.android.sdk.api;

import android.app.Activity;
import android.content.Context;

import com.downjoy.Downjoy;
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
 * The Downjoy channel. setInitBean comes before init, and init before the rest: sign-in uses the
 * Downjoy instance stored by init, and the pay handler and the pay listener also its activity.
 */
public class DownjoySdk implements SDKInterface {

    /**
     * init dereferences this, so calling init before setInitBean throws a NullPointerException.
     */
    private InitBean initBean;
    Activity activity;
    Downjoy downjoy;

    @Override
    public void init(Activity activity, String appKey, InitCallBack initCallBack, boolean landScape, int debugId) {
        this.activity = activity;
        // The appKey, landScape and debugId arguments are not used; the credentials come only from
        // the InitBean.
        downjoy = Downjoy.getInstance(activity, initBean.getAppid(), initBean.getAppkey());
        // Success is reported at once, with an empty game id, without waiting on Downjoy.
        initCallBack.initSuccess("初始化成功", "");
    }

    @Override
    public void login(Activity activity, LoginCallBack loginCallBack) {
        downjoy.openLoginDialog(activity, new DownjoyLoginListener(this, loginCallBack));
    }

    @Override
    public void logout(LogoutCallBack logoutCallBack) {
        // Uses the activity stored by init, not a caller-supplied one, and tells the game
        // immediately afterwards.
        downjoy.logout(activity);
        logoutCallBack.logoutCallBack();
    }

    @Override
    public void recharge(Activity activity, String goodsName, String serverId, String roleId, String extra,
            RechargeCallBack rechargeCallBack) {
        // Only opens the amount step; whether an order is placed depends on what
        // ChannelQuotaListener receives.
        RequestBuilder.selectMoney(activity, new ChannelQuotaListener(this, activity, goodsName, serverId, roleId,
                extra, rechargeCallBack));
    }

    @Override
    public void rechargeByQuota(Activity activity, String goodsName, String serverId, String roleId, String extra,
            Float amount, RechargeCallBack rechargeCallBack) {
        RequestParams params = new RequestParams();
        // The goods name is passed with an empty string in the next slot, and amount is the float
        // from the amount step.
        params = RequestBuilder.buildPayParams(activity, params, goodsName, "", amount, serverId, roleId, extra);
        HttpClient.post("https://api.partner-sdk.example/sdk/partner/init_pay.php", params,
                new DownjoyPayHandler(this, rechargeCallBack));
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
