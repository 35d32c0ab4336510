package com.braveren.android.sdk.api;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.braveren.android.sdk.util.UserInfoUtil;
import com.duoku.platform.DkPlatform;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SdkCoreTest {

    private final SdkCore sdk = new SdkCore();
    private ChannelAnswers a;

    @Before
    public void setUp() throws Exception {
        DkPlatform.setPaid(false);
        a = new ChannelAnswers(sdk);
        assertEquals("initSuccess", a.take());
    }

    @Test
    public void signsInThroughDuokuAndThePartnerVerify() {
        sdk.login(a.activity, a);
        assertEquals("loginSuccess", a.take());
        String uid = DkPlatform.getInstance().dkGetLoginUid();
        assertEquals(Integer.valueOf(uid), a.user.getUserUid());
        assertEquals(Integer.parseInt(uid), UserInfoUtil.getUid(a.activity));
        StubServer.refuse("/sdk/partner/verify.php");
        sdk.login(a.activity, a);
        assertEquals("loginFaile:请求被拒绝", a.take());
        new DuokuLoginListener(sdk, a.activity, a).onLoginProcess(-1);
        assertEquals("loginFaile:登录失败，请稍后重试", a.take());
    }

    /** DuokuChargeExitListener reports success whatever the charge centre's order check says. */
    @Test
    public void rechargeTakesThePickedAmountAndReportsSuccessEvenUnpaid() {
        sdk.recharge(a.activity, "元宝", "1", "r1", "x", a);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals("rechargeSuccess", a.take());
        assertEquals("68.0", StubServer.requests("/sdk/partner/init_pay.php").get(0).get("money"));
    }

    @Test
    public void rechargeByQuotaPaidSucceeds() {
        DkPlatform.setPaid(true);
        sdk.rechargeByQuota(a.activity, "元宝", "1", "r1", "x", 6f, a);
        assertEquals("rechargeSuccess", a.take());
        assertEquals("6.0", StubServer.requests("/sdk/partner/init_pay.php").get(0).get("money"));
    }

    @Test
    public void logsOut() {
        sdk.logout(a);
        assertEquals("logout", a.take());
    }

    @Test
    public void handlersReportRefusalsAndErrors() {
        assertEquals(ChannelAnswers.LOGIN_ERRORS, a.branches(
                new DuokuLoginHandler(new DuokuLoginListener(sdk, a.activity, a), a)));
        assertEquals(ChannelAnswers.PAY_ERRORS, a.branches(new DuokuPayHandler(sdk, a)));
    }
}
