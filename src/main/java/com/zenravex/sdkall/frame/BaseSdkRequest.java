/*
 * Holds the channel-independent flow that each channel adapter extends. init asks the server for
 * platform info while an optional splash shows. login hands off to the channel once the target SDK
 * reports init. pay validates input, creates a server order, then calls the channel's doPay.
 * Results return through the shared TargetSdkCallback and request callbacks, which write the
 * package-visible flags here. checkInitReady posts InitReadyRunnable only when platform info has
 * arrived and no splash is running. destroy resets this state, so init must run again.
 */
package com.zenravex.sdkall.frame;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.zenravex.sdkall.frame.eneity.OrderInfo;
import com.zenravex.sdkall.frame.eneity.OrderRequest;
import com.zenravex.sdkall.frame.eneity.PayResult;
import com.zenravex.sdkall.frame.eneity.PlatformInfo;
import com.zenravex.sdkall.frame.eneity.RoleInfo;
import com.zenravex.sdkall.frame.eneity.sdkall.GameRoleInfo;
import com.zenravex.sdkall.frame.eneity.sdkall.SDKInitInfo;
import com.zenravex.sdkall.frame.eneity.sdkall.SDKPaymentInfo;
import com.zenravex.sdkall.frame.listener.OnSDKListener;
import com.zenravex.sdkall.frame.listener.TargetSdkListener;
import com.zenravex.sdkall.frame.request.SdkRequest;
import com.zenravex.sdkall.frame.util.AssetsUtil;
import com.zenravex.sdkall.frame.util.ConfigUtil;
import com.zenravex.sdkall.frame.util.LogUtil;
import com.zenravex.sdkall.frame.util.PrefsUtil;
import com.zenravex.sdkall.frame.widget.LoadingDialog;
import com.zenravex.sdkall.frame.widget.SplashDialog;

import java.util.List;

public abstract class BaseSdkRequest implements SdkRequest {

    /**
     * Taken from the configuration once, at construction; it is not updated afterwards.
     */
    private boolean landscape;

    /**
     * Replaced by toggleFloatWindow with each activity it receives. Many calls cast it to
     * Activity, so it has to hold one.
     */
    protected Context context;

    /**
     * Game-facing listener, set by init and cleared by destroy.
     */
    protected OnSDKListener listener;

    /**
     * Set by TargetSdkCallback. login refuses with -21 while it is false.
     */
    boolean targetSdkInited;

    /**
     * Filled by PlatformInfoCallback. Login writes the user name and id into it, and order, role
     * and login requests send it to the server.
     */
    PlatformInfo platformInfo;

    /**
     * Set by PlatformInfoCallback on success; checkInitReady needs it true before posting
     * InitReadyRunnable.
     */
    boolean platformInfoReady;

    /**
     * True while the platform info request is out. checkInitReady shows the progress only then.
     */
    boolean platformInfoPending;

    /**
     * True while a splash is showing. showSplash clears it itself when no splash can be shown.
     */
    boolean splashRunning;

    private boolean splashEnabled = true;

    /**
     * Gates pay, the float window and the browser user center. Logout, exit and destroy clear it.
     */
    boolean loggedIn;

    /**
     * Order being paid. startPay sets it, and TargetSdkCallback clears it after reporting a pay
     * result.
     */
    OrderInfo orderInfo;

    protected SDKInitInfo initInfo;

    ServerClient serverClient;


   DialogInterface.OnDismissListener splashDismissListener = new SplashDismissListener(this);

    LoadingDialog progressDialog;

    /**
     * This one callback instance is passed to every target SDK call, so all channel results land
     * in the same state.
     */
    TargetSdkListener sdkCallback = new TargetSdkCallback(this);

    public BaseSdkRequest(Context context) {
        this.context = context;
        serverClient = new DefaultServerClient(context);
        Configuration config = context.getResources().getConfiguration();
        landscape = config.orientation == Configuration.ORIENTATION_LANDSCAPE;
        progressDialog = new LoadingDialog(context);
        // getSdkVersion is called here, before any subclass field initializer has run, so
        // implementations must not depend on their own fields.
        logSdkVersion(getSdkVersion());
    }

    void reportPayResult(PayResult payResult) {
        // PayReportCallback receives the server's answer to the reported result.
        serverClient.reportPayResult(payResult, new PayReportCallback(this));
    }

    /**
     * orderInfo must be assigned before doPay, because the pay result callbacks read its
     * orderId.
     */
    void startPay(SDKPaymentInfo paymentInfo, OrderInfo orderInfo) {
        // Locking this keeps the orderInfo assignment and the doPay call together against a
        // concurrent startPay on the same object.
        synchronized (this) {
            this.orderInfo = orderInfo;
            // Hides the float window before the channel's pay UI; onPayFail and onPaySuccess show
            // it again.
            toggleFloatWindow((Activity) context, false);
            doPay(paymentInfo, this.orderInfo, sdkCallback);
        }
    }

    private void initPlatform(OnSDKListener listener) {
        PlatformInfo request = new PlatformInfo();
        // The game id comes from the config key xx_game_id; the channel id comes from the
        // subclass.
        request.gameId = ConfigUtil.getValue(context, "xx_game_id");
        request.channelId = getChannelId();
        // A zero channel id reports -10 and sends no request.
        if (request.channelId == 0) {
            LogUtil.log("SDK中平台信息配置错误，请联系技术人员");
            listener.onInit(-10);
        } else {
            // Marked pending before the request, so checkInitReady can show progress again if the
            // splash ends first.
            platformInfoPending = true;
            showProgress("初始化...");
            LogUtil.log("begin to get PlatformInfo from SdkServe");
            serverClient.requestPlatformInfo(request, new PlatformInfoCallback(this, listener));
        }

    }

    private void createOrder(SDKPaymentInfo paymentInfo) {
        OrderRequest order = new OrderRequest();
        order.callbackStr = paymentInfo.getCallBackStr();
        // The server order takes money times 100; for example, 6 becomes 600. payType 22 matches
        // the value TargetSdkCallback puts in each PayResult.
        order.amount = paymentInfo.getMoney() * 100;
        order.roleId = paymentInfo.getRoleId();
        order.noticeUrl = paymentInfo.getNoticeUrl();
        order.roleName = paymentInfo.getRoleName();
        order.payType = 22;
        order.exStr = paymentInfo.getExStr();
        order.cpOrderId = paymentInfo.getCpOrderId();
        showProgress("加载中...");
        LogUtil.log("begin to get orderID");
        // OrderCallback receives the server reply; platformInfo is sent along with the order.
        serverClient.requestOrder(platformInfo, order, new OrderCallback(this, paymentInfo));
    }

    private void logSdkVersion(String sdk_version_name) {
        Log.d("ZenraVexSDKALL", "--------->sdk_version_name=" + sdk_version_name);
    }

    /**
     * Called from PlatformInfoCallback and from showSplash. Only a call that finds both the server
     * reply in and the splash over posts InitReadyRunnable to the UI thread. If the reply is still
     * pending and the splash is over, it shows progress again, because showSplash dismissed it.
     */
    final void checkInitReady() {
        if (platformInfoReady && !splashRunning) {
            ((Activity) context).runOnUiThread(new InitReadyRunnable(this));
        } else if (!platformInfoReady && platformInfoPending && !splashRunning) {
            showProgress("初始化...");
        }
    }

   public abstract String getSdkVersion();

    public void saveRefreshInterval(int interval) {
        PrefsUtil.putInt(context, "token_refersh_time", "repeat_time", interval);
    }

    @Override
    public void onResume(Activity act) {
        toggleFloatWindow(act, true);
    }

    /**
     * context is updated first, even when not logged in, so later Activity casts use the newest
     * activity.
     */
    public void toggleFloatWindow(Activity act, boolean show) {
        context = act;
        if (!loggedIn) {
            LogUtil.log("尚未登录  显示悬浮窗口可能失败");
            return;
        }
        if (show) {
            showFloatWindow(act);
        } else {
            hideFloatWindow(act);
        }
    }

    @Override
    public void submitRoleInfo(GameRoleInfo gameRoleInfo) {
        // Null roles and info types other than 0 return without any server call.
        if (gameRoleInfo == null || gameRoleInfo.getInfoType() != 0) {
            return;
        }
        RoleInfo info = new RoleInfo();
        info.roleId = gameRoleInfo.getRoleId();
        info.roleName = gameRoleInfo.getRoleName();
        info.roleLevel = gameRoleInfo.getRoleLevel();
        info.serverId = gameRoleInfo.getServerId();
        info.serverName = gameRoleInfo.getServerName();

        serverClient.submitRoleInfo(info, platformInfo);
    }

    @Override
    public void init(SDKInitInfo initInfo, OnSDKListener listener) {
        if (listener == null) {
            LogUtil.error("OnSDKListener is null");
            return;
        }
        this.initInfo = initInfo;
        this.listener = listener;
        if (splashEnabled) {
            // Both branches start the platform request first. In the splash branch,
            // platformInfoPending is therefore already true when the splash ends.
            initPlatform(listener);
            showSplash();
        } else {
            initPlatform(listener);
        }
    }

    @Override
    public void pay(SDKPaymentInfo paymentInfo) {
        // Checks run in a fixed order: a missing field gives -31, a bad notice URL -32, and not
        // being logged in -33. Only after all three pass is an order created.
        if (TextUtils.isEmpty(paymentInfo.getNoticeUrl())
                || TextUtils.isEmpty(paymentInfo.getRoleId())
                || TextUtils.isEmpty(paymentInfo.getRoleName())
                || TextUtils.isEmpty(paymentInfo.getGameGold())
        ) {
            Log.d("ZenraVexSDKALL", "提交的订单参数不足 必须参数没有找到");
            listener.onPay(-31);
            return;
        }
        if (!paymentInfo.getNoticeUrl().matches("^http[s]{0,1}://.*?")) {
            Log.d("ZenraVexSDKALL", "回调地址格式错误");
            listener.onPay(-32);
            return;
        }

        LogUtil.log("mCtx  ", " " + ((Activity) context).getLocalClassName());
        LogUtil.log("Money  ", " " + paymentInfo.getMoney());

        if (!loggedIn) {
            listener.onPay(-33);
            return;
        }
        createOrder(paymentInfo);

    }

    public abstract void doPay(SDKPaymentInfo paymentInfo, OrderInfo orderInfo, TargetSdkListener sdkCallback);

    public abstract void initTargetSdk(TargetSdkListener sdkCallback);

    protected void showProgress(final String msg) {
        ((Activity) context).runOnUiThread(new ShowProgressRunnable(this, msg));
    }

    public void showSplash() {
        splashRunning = true;

        List<String> pics = AssetsUtil.getSplashImages(context);
        if (pics != null && pics.size() > 0) {
            try {
                // Progress shown by initPlatform is dismissed so it does not cover the splash.
                dismissProgress();
                // The splashtime property overrides the default of 2500. A non-number throws
                // NumberFormatException, which is caught below.
                int splashTime = 2500;
                String times = AssetsUtil.getProperty(context, "splashtime");
                if (times != null && !"".equals(times)) {
                    splashTime = Integer.parseInt(times);
                }
                SplashDialog splash = new SplashDialog(context, pics, splashTime);
                splash.setOnDismissListener(splashDismissListener);
                splash.show();
            } catch (Exception e) {
                // Clears the flag so the failed splash does not block a later checkInitReady.
                splashRunning = false;
                LogUtil.log(e.getMessage());
            }

        } else {
            // With no images the splash counts as finished at once, and checkInitReady runs in
            // case platform info has already arrived.
            splashRunning = false;
            checkInitReady();
            LogUtil.log("there is not splash pic ");
        }
    }

    @Override
    public void onPause(Activity act) {
        toggleFloatWindow(act, false);

    }

    public abstract void loginTargetSdk(TargetSdkListener sdkCallback);

    protected void dismissProgress() {
        ((Activity) context).runOnUiThread(new DismissProgressRunnable(this));
    }

    public abstract void showFloatWindow(Activity context);

    public abstract void logoutTargetSdk(TargetSdkListener sdkCallback);

    public abstract int getChannelId();

    public abstract void hideFloatWindow(Activity context);

    public abstract void exitTargetSdk(TargetSdkListener sdkCallback);

    @Override
    public void login() {
        // Login reports -21 until TargetSdkCallback.onInitSuccess has set targetSdkInited.
        if (!targetSdkInited) {
            listener.onLogin("登录失败", -21);
        } else {
            LogUtil.log("begin to login sdk");
            loginTargetSdk(sdkCallback);
        }
    }

    @Override
    public void logout() {
        logoutTargetSdk(sdkCallback);

    }

    @Override
    public void exit() {
        // A channel with its own exit confirm goes straight to exitTargetSdk. Otherwise a yes/no
        // dialog decides, through ExitConfirmListener and ExitCancelListener.
        if (hasExitConfirm()) {
            exitTargetSdk(sdkCallback);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage("大神，您是否确定退出？");
            builder.setTitle("温馨提示");
            builder.setPositiveButton("是", new ExitConfirmListener(this));
            builder.setNegativeButton("否", new ExitCancelListener(this));
            builder.create().show();
        }
    }

    public abstract boolean hasExitConfirm();

    @Override
    public void showUserCenter() {
        // Opens platformInfo.userCenterUrl with ACTION_VIEW. When not logged in, nothing happens
        // and the listener hears nothing.
        if (loggedIn) {
            // 获取URL链接 调用浏览器打开
            Uri uri = Uri.parse(platformInfo.userCenterUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setData(uri);
            context.startActivity(intent);
        }

    }

    @Override
    public void destroy() {
        LogUtil.log("进行sdkDestroy");
        // listener and platformInfo are null from here on, so init must run again before any
        // other call.
        listener = null;
        platformInfo = null;
        if (progressDialog != null) {
            // The dialog is dismissed only if it is showing, but the reference is dropped in both
            // cases.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog.cancel();
            }
            progressDialog = null;
        }
        if (serverClient != null) {
            serverClient.release();
        }
        // Clearing these makes login report -21 and pay report -33 until init and login run again.
        targetSdkInited = false;
        loggedIn = false;
        orderInfo = null;
    }


    public boolean isLandscape() {
        return landscape;
    }
    
    
    public PlatformInfo getPlatformInfo() {
        return platformInfo;
    }


}
