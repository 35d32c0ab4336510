package com.braveren.android.sdk.api;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.braveren.android.sdk.util.UserInfoUtil;
import com.downjoy.Downjoy;
import com.downjoy.DownjoyError;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class DownjoySdkTest {

    private final DownjoySdk sdk = new DownjoySdk();
    private ChannelAnswers a;

    @Before
    public void setUp() throws Exception {
        Downjoy.setPaid(false);
        a = new ChannelAnswers(sdk);
        assertEquals("initSuccess", a.take());
    }

    @Test
    public void signsInThroughDownjoyAndThePartnerVerify() {
        sdk.login(a.activity, a);
        assertEquals("loginSuccess", a.take());
        String mid = StubServer.requests("/sdk/partner/verify.php").get(0).get("mid");
        assertEquals(Integer.valueOf(mid), a.user.getUserUid());
        assertEquals(Integer.parseInt(mid), UserInfoUtil.getUid(a.activity));
        StubServer.refuse("/sdk/partner/verify.php");
        sdk.login(a.activity, a);
        assertEquals("loginFaile:请求被拒绝", a.take());
    }

    @Test
    public void downjoyErrorsEndInLoginFaile() {
        DownjoyLoginListener listener = new DownjoyLoginListener(sdk, a);
        listener.onError(new Error("断网"));
        listener.onLoginError(new DownjoyError(3, "账号冻结"));
        assertEquals(Arrays.asList("loginFaile:onError:断网", "loginFaile:onLoginError:3|账号冻结"), a.got);
    }

    @Test
    public void rechargeTakesThePickedAmountToAnUnpaidPayment() {
        sdk.recharge(a.activity, "元宝", "1", "r1", "x", a);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("rechargeFaile:支付取消", a.take());
        assertEquals("30.0", StubServer.requests("/sdk/partner/init_pay.php").get(0).get("money"));
    }

    @Test
    public void rechargeByQuotaPaidSucceeds() {
        Downjoy.setPaid(true);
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
                new DownjoyLoginHandler(new DownjoyLoginListener(sdk, a), Looper.getMainLooper(), a)));
        assertEquals(ChannelAnswers.PAY_ERRORS, a.branches(new DownjoyPayHandler(sdk, a)));
    }
}
