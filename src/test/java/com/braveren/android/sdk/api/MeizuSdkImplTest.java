/*
 * Covers the Meizu adapter's sign-in, where the success line must hold the uid and passport sent
 * to partner verify over https, and UserInfoUtil must store that uid. Its logout must leave the
 * log unchanged. The error test feeds the login and pay response handlers directly, after setting
 * the adapter fields they read.
 */
package com.braveren.android.sdk.api;

import static org.junit.Assert.assertEquals;

import android.app.ProgressDialog;

import com.braveren.android.sdk.util.UserInfoUtil;
import com.zenravex.sdkall.Idle;

import org.junit.Test;

import java.util.Arrays;
import java.util.Map;

import stubs.StubServer;

/** The Meizu channel's sign-in, logout and server handlers; its pay screen is in MeizuActivityTest. */
public class MeizuSdkImplTest extends ChannelTest {

    @Test
    public void initSignInAndLogout() {
        MeizuSdkImpl sdk = new MeizuSdkImpl();
        sdk.setInitBean(bean());
        sdk.init(host, "", this, false, 0);
        sdk.login(host, this);
        String user = await("login");
        Map<String, String> sent = StubServer.requests(VERIFY).get(0);
        // Uid and passport are both taken from the verify request itself, so the test holds
        // whatever values the server returns.
        assertEquals("loginSuccess:" + sent.get("uid") + ":" + sent.get("passport"), user);
        assertEquals("https", sent.get("_scheme"));
        assertEquals(sent.get("uid"), String.valueOf(UserInfoUtil.getUid(host)));
        sdk.logout(this);
        // A condition that is already true still idles the main looper once, so queued logout work
        // runs before the log is checked.
        Idle.until(() -> true);
        // MeizuLogoutTask is not handed the LogoutCallBack
        assertEquals(Arrays.asList("initSuccess", user), log);
    }

    @Test
    public void handlerErrors() {
        MeizuSdkImpl sdk = new MeizuSdkImpl();
        // This test never calls init or login, so it sets the callback and the progress dialog
        // that the handlers read.
        sdk.loginCallback = this;
        sdk.progressDialog = new ProgressDialog(host);
        // Four messages yield only three lines, so one branch logs nothing. The refusal line
        // embeds both msg and code 0.
        assertEquals(Arrays.asList("loginFaile:登录失败：拒绝, code：0", "loginFaile:登陆失败:账号错误", "loginFaile:登陆失败"),
                branches(new MeizuLoginResponseHandler(new MeizuLoginListener(new MeizuLoginTask(sdk)), host.getMainLooper())));
        assertEquals(Arrays.asList("rechargeFaile:下单失败：拒绝", "rechargeFaile:网络错误，支付失败", "rechargeFaile:支付失败",
                "rechargeFaile:支付失败"), branches(new MeizuPayResponseHandler(sdk, host.getMainLooper(), this)));
    }
}
