/*
 * Tests the Wandoujia handlers without ChannelTest. Setup sets the adapter's activity and two
 * callbacks that record only the error text, or "uid N" and "paid", into heard. Messages are fed
 * straight to handleMessage. The last test replaces the pay call to inspect the order built for an
 * amount that floats cannot hold exactly.
 */
package com.braveren.android.sdk.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.braveren.android.sdk.apinterface.LoginCallBack;
import com.braveren.android.sdk.apinterface.RechargeCallBack;
import com.braveren.android.sdk.apinterface.UserAccount;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The error branches of the Wandoujia handlers; the happy paths run in FacadeTest. */
@RunWith(RobolectricTestRunner.class)
public class WandoujiaSdkTest {

    /**
     * Records failures as their bare text, so the assertions compare the whole list as one string.
     */
    final List<String> heard = new ArrayList<String>();
    final WandoujiaSdk sdk = new WandoujiaSdk();

    @Before
    public void setUp() {
        // The handlers read these fields directly, so they are set without running init or login.
        sdk.activity = Robolectric.buildActivity(Activity.class).setup().get();
        sdk.loginCallBack = new LoginCallBack() {
            public void backKey(String msg) { }
            public void loginFaile(String error) { heard.add(error); }
            public void loginSuccess(UserAccount user) { heard.add("uid " + user.getUserUid()); }
        };
        sdk.rechargeCallBack = new RechargeCallBack() {
            public void backKey(String msg) { }
            public void rechargeFaile(String error) { heard.add(error); }
            public void rechargeSuccess(UserAccount user) { heard.add("paid"); }
        };
    }

    static void send(Handler handler, int what, String body) {
        // Calls handleMessage directly, so the handler's work runs synchronously and no looper
        // idling is needed.
        handler.handleMessage(Message.obtain(handler, what, body));
    }

    @Test
    public void loginFailures() {
        WandoujiaLoginListener listener = new WandoujiaLoginListener(sdk);
        // onError passes its message straight to loginFaile.
        listener.onError(1, "cancelled");
        LoginVerifyHandler handler = new LoginVerifyHandler(listener, Looper.getMainLooper());
        // Trace: what -1 gives the fixed account-error line, and string code "0" gives a line
        // holding msg and the code. Code "x" and text that is not JSON both give the plain
        // failure. Code 1 with data gives success with uid 7.
        send(handler, -1, null);
        send(handler, 1, "{\"code\":\"0\",\"msg\":\"bad token\"}");
        send(handler, 1, "{\"code\":\"x\",\"msg\":\"\"}");
        send(handler, 1, "not json");
        send(handler, 1, "{\"code\":1,\"msg\":\"ok\",\"data\":{\"uid\":7,\"passport\":\"p\",\"sessionid\":\"s\",\"time\":1}}");
        assertEquals("[cancelled, 登陆失败:账号错误, 登录失败：bad token, code：0, 登陆失败, 登陆失败, uid 7]", heard.toString());
    }

    @Test
    public void orderFailures() {
        PayOrderHandler handler = new PayOrderHandler(sdk, Looper.getMainLooper(), 6f, sdk.activity);
        // Trace: what -1 gives a combined order-and-pay failure, and what 9 the generic one. A
        // null orderid gives the order-info line, and an orderid without desc and subject gives
        // the data line. Amount 0f is rejected even with a full order, and onFailture passes its
        // message through.
        send(handler, -1, null);
        send(handler, 9, null);
        send(handler, 1, "{\"code\":1,\"data\":{\"orderid\":null}}");
        send(handler, 1, "{\"code\":1,\"data\":{\"orderid\":\"P1\"}}");
        send(new PayOrderHandler(sdk, Looper.getMainLooper(), 0f, sdk.activity), 1,
                "{\"code\":1,\"data\":{\"orderid\":\"P1\",\"desc\":\"d\",\"subject\":\"s\"}}");
        new WandoujiaRechargeListener(sdk, sdk.activity, "元宝", "1", "r1", "x").onFailture(0, "取消充值");
        assertEquals("[获取订单信息失败,支付失败, 支付失败，请稍后重试, 获取订单信息失败, 数据异常，支付失败, 支付失败，金额应大于0, 取消充值]",
                heard.toString());
    }

    @Test
    public void orderTotalKeepsEveryCent() {
        // sdk.pay is replaced by a lambda that only logs the order, so nothing is paid and the
        // order's toString can be checked.
        sdk.pay = (activity, order, callBack) -> heard.add(order.toString());
        send(new PayOrderHandler(sdk, Looper.getMainLooper(), 2.1f, sdk.activity), 1,
                "{\"code\":1,\"data\":{\"orderid\":\"P1\",\"desc\":\"d\",\"subject\":\"s\"}}");
        // 2.1f is stored as about 2.0999999, and times 100 it truncates to 209. The test demands
        // totalFee=210, so the conversion to cents must not simply truncate.
        assertTrue(heard.toString(), heard.get(0).contains("totalFee=210,"));
    }
}
