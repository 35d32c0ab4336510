/*
 * Tests the Downjoy channel adapter. create turns payment off with Downjoy.setPaid(false),
 * initialises the adapter with PayManager's InitBean, and requires exactly one initSuccess before
 * clearing the log. Tests then sign in and check the partner verify request, pay through the
 * amount dialog or a fixed quota, log out, and feed the listener and handlers error input
 * directly.
 */
package com.braveren.android.sdk.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.braveren.android.sdk.util.UserInfoUtil;
import com.downjoy.Downjoy;
import com.downjoy.DownjoyError;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;

import stubs.StubServer;

public class DownjoySdkTest extends ChannelTest {

    private final DownjoySdk sdk = new DownjoySdk();

    @Before
    public void create() {
        Downjoy.setPaid(false);
        sdk.setInitBean(bean());
        sdk.init(host, "", this, false, 0);
        assertEquals(Arrays.asList("initSuccess"), log);
        log.clear();
    }

    @Test
    public void signsInThroughDownjoyAndThePartnerVerify() {
        sdk.login(host, this);
        // mid is the id the adapter sent to the partner verify call. The success line must carry
        // it as the uid, and UserInfoUtil must have stored the same value.
        String user = await(""), mid = StubServer.requests(VERIFY).get(0).get("mid");
        assertTrue(user, user.startsWith("loginSuccess:" + Integer.valueOf(mid) + ":"));
        assertEquals(Integer.parseInt(mid), UserInfoUtil.getUid(host));
        // The next verify call is now refused, so the second login adds one failure line after the
        // first success.
        StubServer.refuse(VERIFY);
        sdk.login(host, this);
        await("loginFaile");
        assertEquals(Arrays.asList(user, "loginFaile:请求被拒绝"), log);
    }

    @Test
    public void downjoyErrorsEndInLoginFaile() {
        DownjoyLoginListener listener = new DownjoyLoginListener(sdk, this);
        listener.onError(new Error("断网"));
        listener.onLoginError(new DownjoyError(3, "账号冻结"));
        // onError puts its message after "onError:". onLoginError joins the error code and message
        // with "|", as in 3|账号冻结.
        assertEquals(Arrays.asList("loginFaile:onError:断网", "loginFaile:onLoginError:3|账号冻结"), log);
    }

    @Test
    public void rechargeTakesThePickedAmountToAnUnpaidPayment() {
        sdk.recharge(host, "元宝", "1", "r1", "x", this);
        // Amount index 1 is sent as money 30.0. Elsewhere, index 0 gives 6.0 and index 2 gives
        // 68.0.
        pick(1);
        assertEquals("rechargeFaile:支付取消", await(""));
        assertEquals("30.0", StubServer.requests(ORDER).get(0).get("money"));
    }

    @Test
    public void rechargeByQuotaPaidSucceeds() {
        Downjoy.setPaid(true);
        sdk.rechargeByQuota(host, "元宝", "1", "r1", "x", 6f, this);
        // Only the prefix is compared, because the rest of the line depends on the signed-in
        // account.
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
        // The login handler wraps a real listener on the main looper, so its failures reach this
        // object's loginFaile.
        assertEquals(LOGIN_ERRORS, branches(
                new DownjoyLoginHandler(new DownjoyLoginListener(sdk, this), Looper.getMainLooper(), this)));
        assertEquals(PAY_ERRORS, branches(new DownjoyPayHandler(sdk, this)));
    }
}
