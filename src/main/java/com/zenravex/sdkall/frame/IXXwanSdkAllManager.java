/*
 * Static entry point the game calls. sdkInit reflectively constructs
 * com.zenravex.sdkall.ZenraVexManager, whose constructor must store a SdkRequest in the static
 * sdkReuqest, and then calls that request's init. Each instance method forwards to the shared
 * sdkReuqest. Except onPause and onResume, they first check that instance is set and throw
 * IllegalStateException otherwise. sdkDestroy clears sdkReuqest, so sdkInit must run again before
 * further calls.
 */
package com.zenravex.sdkall.frame;

import android.app.Activity;
import android.util.Log;

import com.zenravex.sdkall.frame.eneity.sdkall.GameRoleInfo;
import com.zenravex.sdkall.frame.eneity.sdkall.SDKInitInfo;
import com.zenravex.sdkall.frame.eneity.sdkall.SDKPaymentInfo;
import com.zenravex.sdkall.frame.listener.OnSDKListener;
import com.zenravex.sdkall.frame.request.SdkRequest;
import com.zenravex.sdkall.frame.util.LogUtil;

import java.lang.reflect.Constructor;

public class IXXwanSdkAllManager {

    /**
     * Set only as a side effect of constructing ZenraVexManager; sdkDestroy clears it.
     */
    protected static SdkRequest sdkReuqest;

    /**
     * Activity taken from the last sdkInit's init info.
     */
    protected static Activity mCtx;

    protected static IXXwanSdkAllManager instance;

   

    protected IXXwanSdkAllManager() {
        // Any construction, including that of a subclass, replaces the static instance.
        instance = this;
    }

    /**
     * @return the instance
     */
    public static IXXwanSdkAllManager getInstance() {
        // Creates a plain manager only when no construction has set instance yet.
        if (instance == null) {
            LogUtil.log("instance == null ");
            instance = new IXXwanSdkAllManager();
        }
        return instance;
    }

    public static void sdkInit(SDKInitInfo initInfo, OnSDKListener sdkListener) {

        // Null info, a null listener or a null context return silently, so nothing reports these
        // cases to the game.
        if (initInfo == null) {
            Log.d("ZenraVexSDKALL", "initInfo == null ");
            return;
        }
        if (sdkListener == null) {
            Log.d("ZenraVexSDKALL", "sdkListener == null ");
            return;
        }
        if (initInfo.getmCtx() == null) {
            Log.d("ZenraVexSDKALL", "initInfo's context == null ");
            return;
        }
        mCtx = (Activity) initInfo.getmCtx();

        Constructor<?> co = null;
        // ZenraVexManager needs a no-arg constructor. Reflection errors are only logged here and then
        // surface as the null check below.
        try {
            // ZenraVexManager's constructor is expected to assign sdkReuqest
            co = Class.forName("com.zenravex.sdkall.ZenraVexManager").getDeclaredConstructor();

            co.setAccessible(true);
            // The new object is discarded; only the constructor's side effects are used.
            co.newInstance();

        } catch (Exception e) {
            e.printStackTrace();
            Log.d("ZenraVexSDKALL", "Exception in init ZenraVexManager");
        }

        if (sdkReuqest == null) {
            throw new NullPointerException("sdkReuqest == null because  please newinstance sdkReqest in ZenraVexManager()");
        }
        // A repeated sdkInit reruns the reflective construction and then calls init on whichever
        // request is current.
        sdkReuqest.init(initInfo, sdkListener);

    }

    public void onPause(Activity act) {
        if (sdkReuqest == null) {
            Log.d("ZenraVexSDKALL", "onPause---- After sdkDestroy ");
            // After sdkDestroy, a pause also clears instance. The throwing methods then fail until
            // getInstance runs again.
            instance = null;
        } else {
            sdkReuqest.onPause(act);
        }
    }

    /**
     * 
     * @param act
     *            上下文
     */

    public void onResume(Activity act) {

        // Resume is ignored, not thrown, when instance or sdkReuqest is missing.
        if (IXXwanSdkAllManager.instance == null) {
            Log.d("ZenraVexSDKALL", "instance == null");
            return;
        }
        if (sdkReuqest == null) {
            return;
        }
        sdkReuqest.onResume(act);

    }

    public void sdkDestroy() {
        if (IXXwanSdkAllManager.instance == null) {
            throw new IllegalStateException("please init instance frist ");
        }
        // destroy runs while sdkReuqest is still set, so the channel can log out of its SDK before
        // the reference is dropped.
        sdkReuqest.destroy();
        sdkReuqest = null;

    }

    /**
     * 退出SDK
     */
    public void sdkExit() {
        if (IXXwanSdkAllManager.instance == null) {
            throw new IllegalStateException("please init instance frist ");
        }
        sdkReuqest.exit();
    }

    /**
     * 登陆SDK
     */
    public void sdkLogin() {
        if (IXXwanSdkAllManager.instance == null) {
            throw new IllegalStateException("please init instance frist ");
        }
        sdkReuqest.login();
    }

    /**
     * 注销SDK
     */
    public void sdkLogout() {
        if (IXXwanSdkAllManager.instance == null) {
            throw new IllegalStateException("please init instance frist ");
        }

        sdkReuqest.logout();
    }

    /**
     * 支付SDK接口
     */
    public void sdkPay(SDKPaymentInfo sdkPayment) {
        if (IXXwanSdkAllManager.instance == null) {
            throw new IllegalStateException("please init instance frist ");
        }

        sdkReuqest.pay(sdkPayment);
    }

    public void sdkRoleInfo(GameRoleInfo roleInfo) {
        if (IXXwanSdkAllManager.instance == null) {
            throw new IllegalStateException("please init instance frist ");
        }
        sdkReuqest.submitRoleInfo(roleInfo);

    }

    public void showUserCenter() {
        if (IXXwanSdkAllManager.instance == null) {
            throw new IllegalStateException("please init instance frist ");
        }

        sdkReuqest.showUserCenter();

    }

    
}
