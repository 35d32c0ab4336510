/*
 * Tests the Qihoo adapter, where sign-in and payment each open ContainerActivity, which the test
 * must create before a result arrives. ContainerActivity.setPaid decides whether payment completes
 * and is reset after each test. Other tests check the refresh token and the amount carried into
 * payment, and feed the login and pay handlers and callbacks error results directly.
 */
package com.braveren.android.sdk.api;

import static org.junit.Assert.assertEquals;

import com.braveren.android.sdk.util.UserInfoUtil;
import com.qihoopay.insdk.activity.ContainerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;
import java.util.Map;

import stubs.StubServer;

/** The Qihoo channel: sign-in and pay through Matrix and ContainerActivity, logout, and its handlers' error branches. */
public class QihooSdkTest extends ChannelTest {

    QihooSdk sdk = new QihooSdk();

    @Before
    public void create() {
        sdk.setInitBean(bean());
        sdk.init(host, "", this, false, 0);
    }

    @After
    public void unpaid() {
        ContainerActivity.setPaid(false);
    }

    String signIn() {
        sdk.login(host, this);
        // The adapter asks the host to start ContainerActivity. Nothing creates that activity
        // unless the test does, so the sign-in result would never arrive without it.
        launch(ContainerActivity.class);
        return await("login");
    }

    @Test
    public void initSignInAndLogout() {
        String user = signIn();
        int uid = UserInfoUtil.getUid(host);
        assertEquals("loginSuccess:" + uid + ":player" + uid, user);
        sdk.logout(this);
        assertEquals(Arrays.asList("initSuccess", user, "logout"), log);
    }

    @Test
    public void rechargeSendsRefreshToken() {
        signIn();
        sdk.recharge(host, "元宝", "desc", "token", "code", this);
        // Amount index 2 is sent as money 68.0.
        pick(2);
        launch(ContainerActivity.class);
        assertEquals("rechargeFaile:取消支付", await("recharge"));
        Map<String, String> order = StubServer.requests(ORDER).get(0);
        assertEquals("68.0", order.get("money"));
        // The order's refresh_token is "rt_" followed by the code sent to verify, which links
        // payment to the earlier sign-in.
        assertEquals("rt_" + StubServer.requests(VERIFY).get(0).get("code"), order.get("refresh_token"));
    }

    @Test
    public void rechargeByQuota() {
        signIn();
        ContainerActivity.setPaid(true);
        sdk.rechargeByQuota(host, "元宝", "desc", "token", "code", 6f, this);
        // The quota reaches ContainerActivity a hundred times larger: 6f becomes amount "600".
        assertEquals("600", launch(ContainerActivity.class).getIntent().getStringExtra("amount"));
        assertEquals("rechargeSuccess:" + UserInfoUtil.getUid(host) + ":" + UserInfoUtil.getPassport(host), await("recharge"));
    }

    @Test
    public void errorBranches() {
        // Login never ran, so the callback fields the handlers and callbacks read are set here.
        sdk.loginCallBack = this;
        sdk.rechargeCallBack = this;
        assertEquals(LOGIN_ERRORS, branches(new QihooLoginHandler(new QihooLoginCallback(sdk))));
        assertEquals(PAY_ERRORS, branches(new QihooPayOrderHandler(sdk)));
        log.clear();
        // A null result gives the cancel line, and error_code 1 gives the generic login failure.
        // For payment, error_code 1, 5 and bad JSON all give the generic failure, while -2 gives
        // the in-progress line. onFailture passes its message through.
        new QihooLoginCallback(sdk).onFinished(null);
        new QihooLoginCallback(sdk).onFinished("{\"error_code\":1}");
        for (String result : new String[] {"{\"error_code\":1}", "{\"error_code\":-2}", "{\"error_code\":5}", "{bad"}) {
            new QihooPayCallback(sdk).onFinished(result);
        }
        new QihooRechargeListener(sdk, host, "元宝", "desc", "token", "code", this).onFailture(0, "取消充值");
        assertEquals(Arrays.asList("loginFaile:Cancel login", "loginFaile:登录失败，请稍后再试", "rechargeFaile:支付失败",
                "rechargeFaile:支付进行中", "rechargeFaile:支付失败", "rechargeFaile:支付失败", "rechargeFaile:取消充值"), log);
    }
}
