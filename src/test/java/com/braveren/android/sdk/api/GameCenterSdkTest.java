package com.braveren.android.sdk.api;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.braveren.android.sdk.util.UserInfoUtil;
import com.nearme.gamecenter.open.api.GameCenterSDK;
import com.nearme.gamecenter.open.core.account.AccountManager;
import com.nearme.gamecenter.open.core.framework.GCInternal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class GameCenterSdkTest {

    private final GameCenterSdk sdk = new GameCenterSdk();
    private ChannelAnswers a;

    @Before
    public void setUp() throws Exception {
        GameCenterSDK.setPaid(false);
        a = new ChannelAnswers(sdk);
        assertEquals("initSuccess", a.take());
    }

    @Test
    public void signsInThroughGameCenterAndThePartnerVerify() {
        sdk.login(a.activity, a);
        assertEquals("loginSuccess", a.take());
        String[] token = ((AccountManager) GCInternal.getInstance().getService("account_service"))
                .getRequestTokenString().split("&");
        Map<String, String> sent = StubServer.requests("/sdk/partner/verify.php").get(0);
        assertEquals(token[0], sent.get("access_token"));
        assertEquals(token[1], sent.get("access_token_secret"));
        assertEquals(a.user.getUserUid().intValue(), UserInfoUtil.getUid(a.activity));
        StubServer.refuse("/sdk/partner/verify.php");
        sdk.login(a.activity, a);
        assertEquals("loginFaile:请求被拒绝", a.take());
        new GameCenterLoginCallback(sdk, a.activity, a).onFailure("帐号异常", 1003);
        assertEquals("loginFaile:帐号异常", a.take());
    }

    @Test
    public void rechargeTakesThePickedAmountToAnUnpaidPayment() {
        sdk.recharge(a.activity, "元宝", "1", "r1", "x", a);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("rechargeFaile:支付取消", a.take());
        assertEquals("6.0", StubServer.requests("/sdk/partner/init_pay.php").get(0).get("money"));
    }

    @Test
    public void rechargeByQuotaPaidSucceeds() {
        GameCenterSDK.setPaid(true);
        sdk.rechargeByQuota(a.activity, "元宝", "1", "r1", "x", 30f, a);
        assertEquals("rechargeSuccess", a.take());
        assertEquals("30.0", StubServer.requests("/sdk/partner/init_pay.php").get(0).get("money"));
    }

    @Test
    public void logsOut() {
        sdk.logout(a);
        assertEquals("logout", a.take());
    }

    @Test
    public void handlersReportRefusalsAndErrors() {
        assertEquals(ChannelAnswers.LOGIN_ERRORS, a.branches(
                new GameCenterLoginHandler(new GameCenterLoginCallback(sdk, a.activity, a), a, a.activity)));
        assertEquals(ChannelAnswers.PAY_ERRORS, a.branches(new RechargeResultHandler(sdk, a)));
    }
}
