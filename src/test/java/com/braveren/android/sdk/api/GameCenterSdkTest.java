/*
 * Tests the GameCenter channel adapter, with payment switched off by GameCenterSDK.setPaid(false)
 * in create. Sign-in is checked against the token pair the account service holds and the
 * parameters sent to partner verify. Tests also cover a refused verify, a failure reported by the
 * SDK callback, recharge through the amount dialog, a paid quota recharge, logout, and the error
 * branches of both handlers.
 */
package com.braveren.android.sdk.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.braveren.android.sdk.util.UserInfoUtil;
import com.nearme.gamecenter.open.api.GameCenterSDK;
import com.nearme.gamecenter.open.core.account.AccountManager;
import com.nearme.gamecenter.open.core.framework.GCInternal;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;
import java.util.Map;

import stubs.StubServer;

public class GameCenterSdkTest extends ChannelTest {

    private final GameCenterSdk sdk = new GameCenterSdk();

    @Before
    public void create() {
        GameCenterSDK.setPaid(false);
        sdk.setInitBean(bean());
        sdk.init(host, "", this, false, 0);
        assertEquals(Arrays.asList("initSuccess"), log);
        log.clear();
    }

    @Test
    public void signsInThroughGameCenterAndThePartnerVerify() {
        sdk.login(host, this);
        String user = await("");
        // The account service's request token string holds the token and the secret separated by
        // "&". The verify request must carry them as access_token and access_token_secret.
        String[] token = ((AccountManager) GCInternal.getInstance().getService("account_service"))
                .getRequestTokenString().split("&");
        Map<String, String> sent = StubServer.requests(VERIFY).get(0);
        assertEquals(token[0], sent.get("access_token"));
        assertEquals(token[1], sent.get("access_token_secret"));
        assertTrue(user, user.startsWith("loginSuccess:" + UserInfoUtil.getUid(host) + ":"));
        StubServer.refuse(VERIFY);
        sdk.login(host, this);
        await("loginFaile");
        // Calling onFailure directly checks that the callback passes its message to loginFaile
        // unchanged; the code 1003 does not appear in the line.
        new GameCenterLoginCallback(sdk, host, this).onFailure("帐号异常", 1003);
        // Waits for this third line, which is told apart from the refused-verify line by the text
        // after "loginFaile:".
        await("loginFaile:帐号");
        assertEquals(Arrays.asList(user, "loginFaile:请求被拒绝", "loginFaile:帐号异常"), log);
    }

    @Test
    public void rechargeTakesThePickedAmountToAnUnpaidPayment() {
        sdk.recharge(host, "元宝", "1", "r1", "x", this);
        // Amount index 0 is sent as money 6.0.
        pick(0);
        assertEquals("rechargeFaile:支付取消", await(""));
        assertEquals("6.0", StubServer.requests(ORDER).get(0).get("money"));
    }

    @Test
    public void rechargeByQuotaPaidSucceeds() {
        GameCenterSDK.setPaid(true);
        // The quota is passed to the order unchanged: 30f is sent as money "30.0", with no amount
        // dialog.
        sdk.rechargeByQuota(host, "元宝", "1", "r1", "x", 30f, this);
        assertEquals("rechargeSuccess", await("").split(":")[0]);
        assertEquals("30.0", StubServer.requests(ORDER).get(0).get("money"));
    }

    @Test
    public void logsOut() {
        sdk.logout(this);
        assertEquals("logout", await(""));
    }

    @Test
    public void handlersReportRefusalsAndErrors() {
        assertEquals(LOGIN_ERRORS, branches(
                new GameCenterLoginHandler(new GameCenterLoginCallback(sdk, host, this), this, host)));
        assertEquals(PAY_ERRORS, branches(new RechargeResultHandler(sdk, this)));
    }
}
