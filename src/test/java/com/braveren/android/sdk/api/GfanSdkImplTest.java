/*
 * Tests the Gfan channel adapter. Unlike the Downjoy test, create keeps the initSuccess line in
 * the log, and the paid flag is reset after each test. Sign-in is checked for the uid and name
 * sent to partner verify and for https. An unpaid recharge must end in the generic pay failure
 * after an https order, and a paid quota recharge must report the signed-in account.
 */
package com.braveren.android.sdk.api;

import static org.junit.Assert.assertEquals;

import com.braveren.android.sdk.util.UserInfoUtil;
import com.mappn.sdk.pay.GfanPay;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;

import stubs.StubServer;

/** The Gfan channel: init, sign-in, recharges, logout and its server handlers. */
public class GfanSdkImplTest extends ChannelTest {

    /**
     * JUnit creates a new test object for each method, so every test gets its own adapter.
     */
    GfanSdkImpl sdk = new GfanSdkImpl();

    @Before
    public void create() {
        sdk.setInitBean(bean());
        sdk.init(host, "", this, false, 0);
    }

    /**
     * setPaid is called on the GfanPay class itself. Resetting it after each test keeps
     * rechargeByQuota's true from carrying into later tests in the same run.
     */
    @After
    public void unpaid() {
        GfanPay.setPaid(false);
    }

    String signIn() {
        sdk.login(host, this);
        // The prefix "login" matches both loginSuccess and loginFaile, so a failed sign-in returns
        // its line rather than timing out.
        return await("login");
    }

    @Test
    public void initSignInAndLogout() {
        String user = signIn();
        String uid = StubServer.requests(VERIFY).get(0).get("uid");
        // The name is "player" followed by the uid, e.g. uid 42 gives loginSuccess:42:player42.
        assertEquals("loginSuccess:" + uid + ":player" + uid, user);
        // _scheme is read from each recorded request; both the verify and the order calls must use
        // https.
        assertEquals("https", StubServer.requests(VERIFY).get(0).get("_scheme"));
        sdk.logout(this);
        // create never clears the log, so initSuccess comes first here.
        assertEquals(Arrays.asList("initSuccess", user, "logout"), log);
    }

    @Test
    public void recharge() {
        sdk.recharge(host, "元宝", "1", "r1", "x", this);
        pick(0);
        // With payment off, Gfan reports the generic pay failure rather than a cancel.
        assertEquals("rechargeFaile:支付失败，请稍后重试", await("recharge"));
        assertEquals("6.0", StubServer.requests(ORDER).get(0).get("money"));
        assertEquals("https", StubServer.requests(ORDER).get(0).get("_scheme"));
    }

    @Test
    public void rechargeByQuota() {
        signIn();
        GfanPay.setPaid(true);
        sdk.rechargeByQuota(host, "元宝", "1", "r1", "x", 30f, this);
        assertEquals("rechargeSuccess:" + UserInfoUtil.getUid(host) + ":" + UserInfoUtil.getPassport(host), await("recharge"));
    }

    @Test
    public void handlerErrors() {
        assertEquals(LOGIN_ERRORS, branches(new LoginResponseHandler(new GfanLoginCallback(sdk, host, this), this)));
        assertEquals(PAY_ERRORS, branches(new GfanPayResponseHandler(sdk, this)));
    }
}
