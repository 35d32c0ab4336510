/*
 * Adapts the framework's BaseSdkRequest hooks to the Braveren PayManager singleton: init, login,
 * pay, role submission, user center, exit and destroy each forward to a PayManager call. The
 * Braveren callback classes built here turn Braveren results into TargetSdkListener calls. doPay
 * stores its listener in payListener for BraverenRechargeCallback to read, and submitRoleInfo
 * stores serverName for later pay calls. initialized links BraverenInitCallback to exitTargetSdk.
 */
package com.zenravex.sdkall.braveren;

import android.app.Activity;

import com.braveren.android.sdk.apinterface.LogoutCallBack;
import com.braveren.android.sdk.apinterface.RechargeCallBack;
import com.braveren.android.sdk.ui.PayManager;
import com.zenravex.sdkall.frame.BaseSdkRequest;
import com.zenravex.sdkall.frame.config.SdkSettings;
import com.zenravex.sdkall.frame.eneity.OrderInfo;
import com.zenravex.sdkall.frame.eneity.sdkall.GameRoleInfo;
import com.zenravex.sdkall.frame.eneity.sdkall.SDKPaymentInfo;
import com.zenravex.sdkall.frame.listener.TargetSdkListener;
import com.zenravex.sdkall.frame.util.LogUtil;

/**
 * Channel implementation backed by the Braveren PayManager SDK.
 */
public class BraverenChannel extends BaseSdkRequest {

    /**
     * Server name from the last submitRoleInfo. The pay type 0 path in doPay replaces a null or
     * empty value with a fixed default and keeps it.
     */
    private String serverName;
    /**
     * Read and cleared by exitTargetSdk.
     */
    boolean initialized;
    /**
     * Listener of the latest doPay call; BraverenRechargeCallback reports every recharge result to
     * whichever listener paid last.
     */
    TargetSdkListener payListener;
    /**
     * One callback instance is reused for every recharge and logout call on this channel.
     */
    RechargeCallBack rechargeCallback = new BraverenRechargeCallback(this);
    private LogoutCallBack logoutCallback = new BraverenLogoutCallback(this);
    
    public BraverenChannel(Activity ctx) {
        super(ctx);
        // Changes the shared SdkSettings before any Braveren call. The float window stays off for
        // this channel.
        SdkSettings.getInstance().setFloatWindowEnabled(false);
        SdkSettings.getInstance().setStatisticsEnabled(true);
    }

    private void startLogin(Activity act, final TargetSdkListener listener) {
        // The logout callback is registered before login starts, so Braveren logout events from
        // this session reach BraverenLogoutCallback.
        PayManager.getInstance().setLogoutCallBackImp(logoutCallback);
        PayManager.getInstance().login(act, new BraverenLoginCallback(this, listener, act));
    }

    @Override
    public String getSdkVersion() {
        // Returns a constant because the base constructor calls this before this class's field
        // initializers have run.
        LogUtil.log("sdkversion", "2.2");
        return "2.2";
    }

    @Override
    public void submitRoleInfo(GameRoleInfo role) {
        // The base class forwards the role to the server only for info type 0. The Braveren
        // statistics call below runs for any info type.
        super.submitRoleInfo(role);
        serverName = role.getServerName();
        // context is whichever activity toggleFloatWindow last received, not necessarily the one
        // passed to the constructor.
        PayManager.getInstance().sendServerStatics((Activity) context, serverName);
    }
    
    @Override
    public void doPay(SDKPaymentInfo sdkpay, OrderInfo orderInfo, TargetSdkListener listener) {
        this.payListener = listener;
        // Pay type 0 uses rechargeByQuota with a fixed amount. Any other type uses recharge, which
        // takes no amount and passes serverName unchanged.
        if(sdkpay.getPayType() == 0){
            // A zero amount fails at once with -36 and never reaches the Braveren SDK.
            if (sdkpay.getMoney() == 0) {
                listener.onPayFail("", -36);
            } else {
                // The fallback is written into serverName, so later pays reuse it until
                // submitRoleInfo supplies a real name.
                if (serverName == null || "".equals(serverName)) {
                serverName = "默认一区";
                }
            LogUtil.log("serverName ", "" + serverName);
            // The amount goes to Braveren as given, while createOrder sent it times 100 to the
            // server. For example, money 6 is sent here as 6 and was sent in the order as 600.
            PayManager.getInstance().rechargeByQuota((Activity) context, serverName, sdkpay.getRoleName(), orderInfo.orderId, " ", sdkpay.getMoney(), rechargeCallback);
            }
        }else{
            // This path skips the fallback, so serverName is whatever submitRoleInfo last set,
            // possibly null.
            PayManager.getInstance().recharge((Activity) context, serverName, sdkpay.getRoleName(), orderInfo.orderId, "", rechargeCallback);
        }
       
    }

    @Override
    public void initTargetSdk(TargetSdkListener listener) {
        // Reads appKey from platformInfo, so the server's platform info must already be stored.
        // Results go through BraverenInitCallback to the framework listener.
        PayManager.getInstance().init((Activity) context, getPlatformInfo().appKey, new BraverenInitCallback(this, listener), true, 1);
    }

    @Override
    public void loginTargetSdk(TargetSdkListener listener) {
        startLogin((Activity) context, listener);
    }

    @Override
    public void showFloatWindow(Activity activity) {

    }

    @Override
    public void logoutTargetSdk(TargetSdkListener listener) {
        // Logout makes no Braveren call and reports success at once. With the base sdkCallback,
        // that clears loggedIn and notifies the game.
        listener.onLogoutSuccess();
    }

    @Override
    public int getChannelId() {
        // initPlatform sends this id to the server. Returning 0 would make init fail with -10
        // before any request.
        return 19;
    }

    @Override
    public void hideFloatWindow(Activity activity) {
    }

    /**
     * initialized is set only by BraverenInitCallback, so exitSDK runs at most once per successful
     * init. Exit success is reported in both cases.
     */
    @Override
    public void exitTargetSdk(TargetSdkListener listener) {
        if (initialized) {
            PayManager.getInstance().exitSDK();
            initialized = false;
        }
        listener.onExitSuccess();
    }

    @Override
    public boolean hasExitConfirm() {
        // False makes the base exit show its own yes/no dialog before exitTargetSdk runs.
        return false;
    }

    @Override
    public void showUserCenter() {
        // Replaces the base browser user center with Braveren's own. The logout callback is passed
        // so a logout from there reaches BraverenLogoutCallback.
        PayManager.getInstance().enterUserCenter((Activity) context, logoutCallback);
    }

    /**
     * Logs out of the Braveren SDK before the base class clears the listener and login state.
     */
    @Override
    public void destroy() {
        PayManager.getInstance().logout(logoutCallback);
        super.destroy();
    }
}
