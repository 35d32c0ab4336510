/*
 * Connects the game's SDKInterface calls to the Wandoujia account and payment plugin and to the
 * partner server. The constructor creates the WandouAccount and WandouPay implementations. init
 * stores the activity and configures PayConfig from initBean, so setInitBean must run first. login
 * and logout go through the account object with listener classes. recharge first picks an amount;
 * rechargeByQuota then posts an order request, and PayOrderHandler turns the reply into a payment.
 * The activity, loginCallBack and rechargeCallBack fields are read by those package classes after
 * the calls return.
 */
package com.braveren.android.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.braveren.android.sdk.apinterface.InitCallBack;
import com.braveren.android.sdk.apinterface.LoginCallBack;
import com.braveren.android.sdk.apinterface.LogoutCallBack;
import com.braveren.android.sdk.apinterface.RechargeCallBack;
import com.braveren.android.sdk.entity.InitBean;
import com.braveren.android.sdk.entity.SDKInterface;
import com.braveren.android.sdk.http.HttpClient;
import com.braveren.android.sdk.http.RequestParams;
import com.braveren.android.sdk.util.Logger;
import com.braveren.android.sdk.util.RequestBuilder;
import com.wandoujia.sdk.plugin.paydef.WandouAccount;
import com.wandoujia.sdk.plugin.paydef.WandouPay;
import com.wandoujia.sdk.plugin.paysdkimpl.PayConfig;
import com.wandoujia.sdk.plugin.paysdkimpl.WandouAccountImpl;
import com.wandoujia.sdk.plugin.paysdkimpl.WandouPayImpl;

public class WandoujiaSdk implements SDKInterface {

    public static String TAG = "LIB_WANDOUJIA";
    Activity activity = null;
    private InitBean initBean;
    LoginCallBack loginCallBack;
    RechargeCallBack rechargeCallBack;

    private WandouAccount account;
    WandouPay pay;

    public WandoujiaSdk() {
        account  = new WandouAccountImpl();
        pay = new WandouPayImpl();
    }

    @Override
    public void init(Activity activity, String appKey, InitCallBack initCallBack, boolean landScape, int debugId) {
        this.activity = activity;
        // The appKey argument is not used: initBean's appid is passed as the PayConfig app key and
        // its appkey as the secret key.
        String appkey = initBean.getAppid();
        String secretkey = initBean.getAppkey();
        PayConfig.init(this.activity, appkey, secretkey);
        initCallBack.initSuccess("初始化成功", "");
    }

    @Override
    public void login(Activity activity, LoginCallBack loginCallBack) {
        this.loginCallBack = loginCallBack;
        account.doLogin(activity, new WandoujiaLoginListener(this));
    }

    @Override
    public void logout(final LogoutCallBack logoutCallBack) {
        // Uses the application context of the activity stored by init, so init must have run
        // before logout.
        account.doLogout(this.activity.getApplicationContext(), new WandoujiaLogoutListener(this, logoutCallBack));
    }

    @Override
    public void recharge(Activity activity, String goodsName, String serverId, String roleId, String extra, final RechargeCallBack rechargeCallBack) {
        this.rechargeCallBack = rechargeCallBack;
        RequestBuilder.selectMoney(activity, new WandoujiaRechargeListener(this, activity, goodsName, serverId, roleId, extra));
    }

    @Override
    public void rechargeByQuota(final Activity activity, final String goodsName, String serverId, String roleId, String extra, final Float amount, final RechargeCallBack rechargeCallBack){
        this.rechargeCallBack = rechargeCallBack;
        RequestParams params = new RequestParams();
        // The channel argument is left empty here, and server id, role id and extra fill the slots
        // where QihooSdk passes description, login token and pay code.
        params = RequestBuilder.buildPayParams(activity, params, goodsName, "", amount, serverId, roleId, extra);
        Logger.log(TAG, "pay request:" + params.toString());
        // PayOrderHandler is bound to the main looper and keeps the amount and activity, so the
        // payment starts on the main thread once the order arrives.
        HttpClient.post("https://api.sdk.example/sdk/partner/init_pay.php", params, new PayOrderHandler(this, Looper.getMainLooper(), amount, activity));
    }

    @Override
    public void exitGame(Context ctx) {

    }

    @Override
    public void exitSDK() {

    }

    @Override
    public void setInitBean(InitBean initBean) {
        this.initBean = initBean;
        // A null bean is replaced by a default InitBean, so init can read from it without its own
        // null check.
        if (this.initBean == null) {
            this.initBean = new InitBean();
        }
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
