/*
 * Tests the Duoku channel adapter SdkCore. create turns payment off through DkPlatform and
 * requires a single initSuccess before clearing the log. Sign-in must report and store the uid
 * DkPlatform holds, then fail on a refused verify and on a failed login process. Recharge is
 * checked through the amount dialog, through a cancelled dialog and by quota, along with logout
 * and the handler error branches.
 */
package com.braveren.android.sdk.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.braveren.android.sdk.util.UserInfoUtil;
import com.duoku.platform.DkPlatform;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;

import stubs.StubServer;

public class SdkCoreTest extends ChannelTest {

    private final SdkCore sdk = new SdkCore();

    @Before
    public void create() {
        DkPlatform.setPaid(false);
        sdk.setInitBean(bean());
        sdk.init(host, "", this, false, 0);
        assertEquals(Arrays.asList("initSuccess"), log);
        log.clear();
    }

    @Test
    public void signsInThroughDuokuAndThePartnerVerify() {
        sdk.login(host, this);
        // The uid comes from DkPlatform itself rather than from the verify request, and it must
        // match both the success line and UserInfoUtil.
        String user = await(""), uid = DkPlatform.getInstance().dkGetLoginUid();
        assertTrue(user, user.startsWith("loginSuccess:" + Integer.valueOf(uid) + ":"));
        assertEquals(Integer.parseInt(uid), UserInfoUtil.getUid(host));
        StubServer.refuse(VERIFY);
        sdk.login(host, this);
        await("loginFaile");
        // A login process status of -1 gives the generic login failure.
        new DuokuLoginListener(sdk, host, this).onLoginProcess(-1);
        await("loginFaile:登录");
        assertEquals(Arrays.asList(user, "loginFaile:请求被拒绝", "loginFaile:登录失败，请稍后重试"), log);
    }

    @Test
    public void rechargeTakesThePickedAmountAndReportsUnpaid() {
        sdk.recharge(host, "元宝", "1", "r1", "x", this);
        // Amount index 2 is sent as money 68.0.
        pick(2);
        assertEquals("rechargeFaile:支付取消", await(""));
        assertEquals("68.0", StubServer.requests(ORDER).get(0).get("money"));
    }

    @Test
    public void cancellingTheAmountStepFails() {
        sdk.recharge(host, "元宝", "1", "r1", "x", this);
        // Cancelling the amount dialog ends the recharge before any order, so no ORDER request is
        // recorded.
        cancelAmount();
        assertEquals("rechargeFaile:取消充值", await(""));
        assertTrue(StubServer.requests(ORDER).isEmpty());
    }

    @Test
    public void rechargeByQuotaPaidSucceeds() {
        DkPlatform.setPaid(true);
        sdk.rechargeByQuota(host, "元宝", "1", "r1", "x", 6f, this);
        assertEquals("rechargeSuccess", await("").split(":")[0]);
        assertEquals("6.0", StubServer.requests(ORDER).get(0).get("money"));
    }

    @Test
    public void logsOut() {
        sdk.logout(this);
        assertEquals("logout", await(""));
    }

    @Test
    public void handlersReportRefusalsAndErrors() {
        assertEquals(LOGIN_ERRORS, branches(new DuokuLoginHandler(new DuokuLoginListener(sdk, host, this), this)));
        assertEquals(PAY_ERRORS, branches(new DuokuPayHandler(sdk, this)));
    }
}
