package com.braveren.android.sdk.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.braveren.android.sdk.apinterface.InitCallBack;
import com.braveren.android.sdk.apinterface.LoginCallBack;
import com.braveren.android.sdk.apinterface.LogoutCallBack;
import com.braveren.android.sdk.apinterface.RechargeCallBack;
import com.braveren.android.sdk.apinterface.UserAccount;
import com.braveren.android.sdk.entity.SDKInterface;
import com.braveren.android.sdk.ui.PayManager;
import com.zenravex.sdkall.Idle;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.StubServer;

/** What a channel SDK answers, in order, for the Downjoy, Duoku and GameCenter tests. */
class ChannelAnswers implements InitCallBack, LoginCallBack, LogoutCallBack, RechargeCallBack {

    static final List<String> LOGIN_ERRORS = Arrays.asList("loginFaile:拒绝", "loginFaile:网络错误，请稍后重试",
            "loginFaile:登录失败，请稍后重试", "loginFaile:登录失败，请稍后重试");
    static final List<String> PAY_ERRORS = Arrays.asList("rechargeFaile:拒绝", "rechargeFaile:网络错误，请稍后重试",
            "rechargeFaile:支付失败，请稍后重试", "rechargeFaile:支付失败，请稍后重试");

    final List<String> got = new ArrayList<String>();
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    UserAccount user;

    /**
     * Starts the server stand-in, has PayManager read the config's InitBean (RequestBuilder reads the
     * game's ids there), then hands it to the channel SDK and inits that as PayManager does.
     */
    ChannelAnswers(SDKInterface sdk) throws Exception {
        StubServer.start();
        StubServer.reset();
        PayManager.getInstance().init(activity, "", this, false, 0);
        got.clear();
        sdk.setInitBean(PayManager.getInstance().getInitBean());
        sdk.init(activity, "", this, false, 0);
    }

    /** The next answer, waiting for it. */
    String take() {
        Idle.until(() -> !got.isEmpty());
        return got.remove(0);
    }

    /** A response handler's answers to a refusal (code 0), a network error, another what and a body that is no JSON. */
    List<String> branches(Handler handler) {
        got.clear();
        handler.dispatchMessage(Message.obtain(handler, 1, "{\"code\":0,\"msg\":\"拒绝\"}"));
        handler.dispatchMessage(Message.obtain(handler, -1));
        handler.dispatchMessage(Message.obtain(handler, 7));
        handler.dispatchMessage(Message.obtain(handler, 1, "<html>"));
        return got;
    }

    public void initSuccess(String msg, String gameId) { got.add("initSuccess"); }
    public void initFaile(String msg) { got.add("initFaile:" + msg); }
    public void backKey(String msg) { got.add("backKey:" + msg); }
    public void loginSuccess(UserAccount user) { this.user = user; got.add("loginSuccess"); }
    public void loginFaile(String error) { got.add("loginFaile:" + error); }
    public void rechargeSuccess(UserAccount user) { this.user = user; got.add("rechargeSuccess"); }
    public void rechargeFaile(String error) { got.add("rechargeFaile:" + error); }
    public void logoutCallBack() { got.add("logout"); }
}
