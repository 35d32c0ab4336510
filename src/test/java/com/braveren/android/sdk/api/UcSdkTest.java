/*
 * Tests the UC adapter, whose paid flag in UCGameSDK is reset after each test. It covers the init
 * retry after status -100, and a sign-in that sends UC's sid and shows a float button found by its
 * text. Recharges are checked through the dialog, through a cancel and by quota. The handler test
 * shows that the UC pay order handler reports a refusal differently from the shared list.
 */
package com.braveren.android.sdk.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import cn.uc.gamesdk.UCGameSDK;

import com.braveren.android.sdk.util.UserInfoUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

import stubs.StubServer;

/** The UC channel: init and its -100 retry, sign-in with the float button, recharges, logout and its handlers. */
public class UcSdkTest extends ChannelTest {

    UcSdk sdk = new UcSdk();

    @Before
    public void create() {
        sdk.setInitBean(bean());
        sdk.init(host, "", this, false, 0);
    }

    @After
    public void unpaid() {
        UCGameSDK.setPaid(false);
    }

    String signIn() {
        sdk.login(host, this);
        return await("login");
    }

    @Test
    public void initRetriesOnMinus100() {
        // Status -100 makes the adapter init again, so a second initSuccess follows the one from
        // create.
        new UcInitListener(sdk, host, bean()).callback(-100, "");
        assertEquals(Arrays.asList("initSuccess", "initSuccess"), log);
    }

    @Test
    public void signInShowsFloatButtonAndLogout() {
        String user = signIn();
        int uid = UserInfoUtil.getUid(host);
        assertEquals("loginSuccess:" + uid + ":player" + uid, user);
        // The verify request carries the sid that UCGameSDK holds.
        assertEquals(UCGameSDK.defaultSDK().getSid(), StubServer.requests(VERIFY).get(0).get("sid"));
        ArrayList<View> found = new ArrayList<View>();
        // The float button is found as any view in the host window whose text contains "UC", and
        // it must be visible after sign-in.
        host.getWindow().getDecorView().findViewsWithText(found, "UC", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(View.VISIBLE, found.get(0).getVisibility());
        sdk.logout(this);
        assertEquals(Arrays.asList("initSuccess", user, "logout"), log);
    }

    @Test
    public void recharge() {
        signIn();
        // UC's recharge takes its arguments in a different order from the other adapters; "6" and
        // amount index 0 both mean 6.0 here.
        sdk.recharge(host, "o1", "6", "p1", "元宝", this);
        pick(0);
        // With payment off, UC reports the cancel line rather than a failure.
        assertEquals("rechargeFaile:取消充值", await("recharge"));
        assertEquals("6.0", StubServer.requests(ORDER).get(0).get("money"));
    }

    @Test
    public void cancellingTheAmountStepFails() {
        sdk.recharge(host, "o1", "6", "p1", "元宝", this);
        cancelAmount();
        assertEquals("rechargeFaile:取消充值", await("recharge"));
        assertTrue(StubServer.requests(ORDER).isEmpty());
    }

    @Test
    public void rechargeByQuota() {
        signIn();
        UCGameSDK.setPaid(true);
        sdk.rechargeByQuota(host, "o1", "30", "p1", "元宝", 30f, this);
        assertEquals("rechargeSuccess:" + UserInfoUtil.getUid(host) + ":" + UserInfoUtil.getPassport(host), await("recharge"));
    }

    @Test
    public void handlerErrors() {
        assertEquals(LOGIN_ERRORS, branches(new UcLoginVerifyHandler(new UcLoginListener(sdk, host, this), this)));
        // Unlike PAY_ERRORS, a refusal here gives the generic pay failure instead of passing msg
        // through.
        assertEquals(Arrays.asList("rechargeFaile:支付失败，请稍后重试", "rechargeFaile:网络错误，请稍后重试",
                "rechargeFaile:支付失败，请稍后重试", "rechargeFaile:支付失败，请稍后重试"), branches(new UcPayOrderHandler(sdk, this, 6f)));
    }
}
