/*
 * A lazily created singleton. init reads the asset config once, builds an InitBean from it and
 * instantiates the channel SDK class the config names; every later call is forwarded to that
 * object. init must have succeeded before login, recharge and the other forwarding calls, because
 * they use sdk directly. Request builders read the InitBean back through getInitBean.
 */
package com.braveren.android.sdk.ui;

import android.app.Activity;

import com.braveren.android.sdk.apinterface.InitCallBack;
import com.braveren.android.sdk.apinterface.LoginCallBack;
import com.braveren.android.sdk.apinterface.LogoutCallBack;
import com.braveren.android.sdk.apinterface.RechargeCallBack;
import com.braveren.android.sdk.entity.InitBean;
import com.braveren.android.sdk.entity.SDKInterface;
import com.braveren.android.sdk.util.Logger;

import java.io.InputStream;
import java.util.Properties;

/**
 * The Braveren SDK's entry point. init creates the channel SDK that assets/braveren.properties
 * names (sdk_class), hands it its InitBean from the same file, and every later call is passed on
 * to it.
 */
public class PayManager {

    private static final String TAG = "PayManager";

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static PayManager instance;

    private SDKInterface sdk;

    private InitBean initBean;

    private LogoutCallBack logoutCallBack;

    public static PayManager getInstance() {
        if (instance == null) {
            instance = new PayManager();
        }
        return instance;
    }

    public void init(Activity activity, String appKey, InitCallBack initCallBack, boolean landScape, int debugId) {
        try {
            Properties config = new Properties();
            // A missing asset file throws IOException, which ends in the failure path below.
            InputStream in = activity.getAssets().open("braveren.properties");
            config.load(in);
            in.close();
            initBean = new InitBean();
            initBean.setAppid(config.getProperty("appid"));
            initBean.setAppkey(config.getProperty("appkey"));
            initBean.setGameId(config.getProperty("game_id"));
            initBean.setServerId(config.getProperty("server_id"));
            initBean.setGameName(config.getProperty("game_name"));
            // landscape defaults to "0" when absent. A non-numeric value throws
            // NumberFormatException, which the catch below also handles.
            initBean.setLandScape(Integer.parseInt(config.getProperty("landscape", "0")));
            // created the way IXXwanSdkAllManager creates ZenraVexManager
            sdk = (SDKInterface) Class.forName(config.getProperty("sdk_class")).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            // Any failure ends here: a missing file, a bad number, no sdk_class, a class that is
            // not an SDKInterface, or no accessible no-argument constructor. The method reports
            // initFaile and returns before any channel call, so on a first init sdk stays null.
            Logger.error(TAG, "channel SDK not created: " + e);
            initCallBack.initFaile("初始化失败");
            return;
        }
        // The InitBean is set before the channel's init is called, so it is in place for the whole
        // of that init.
        sdk.setInitBean(initBean);
        sdk.init(activity, appKey, initCallBack, landScape, debugId);
    }

    public InitBean getInitBean() {
        return initBean;
    }

    public void setLogoutCallBackImp(LogoutCallBack logoutCallBack) {
        this.logoutCallBack = logoutCallBack;
    }

    /**
     * Like the recharge, user-center, statistics and exit calls below, this passes straight to the
     * channel SDK and requires that init created it.
     */
    public void login(Activity activity, LoginCallBack loginCallBack) {
        sdk.login(activity, loginCallBack);
    }

    /** With no channel SDK (init never created one), there is nothing to log out of. */
    public void logout(LogoutCallBack logoutCallBack) {
        if (sdk != null) {
            sdk.logout(logoutCallBack);
        }
    }

    public void recharge(Activity activity, String goodsName, String serverId, String roleId, String extra,
            RechargeCallBack rechargeCallBack) {
        sdk.recharge(activity, goodsName, serverId, roleId, extra, rechargeCallBack);
    }

    public void rechargeByQuota(Activity activity, String goodsName, String serverId, String roleId, String extra,
            float amount, RechargeCallBack rechargeCallBack) {
        // Same as recharge, plus a caller-chosen amount that is passed on unchanged.
        sdk.rechargeByQuota(activity, goodsName, serverId, roleId, extra, amount, rechargeCallBack);
    }

    public void enterUserCenter(Activity activity, LogoutCallBack logoutCallBack) {
        sdk.enterUserCenter(activity, logoutCallBack);
    }

    public void sendServerStatics(Activity activity, String action) {
        sdk.sendServerStatics(activity, action);
    }

    public void exitSDK() {
        sdk.exitSDK();
    }
}
