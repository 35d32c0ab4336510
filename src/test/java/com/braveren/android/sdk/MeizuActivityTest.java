/*
 * Robolectric tests of the Meizu recharge path, built on ChannelTest's helpers. Each test starts
 * logged in, and MzGameCenterPlatform's paid flag decides how the pay ends.
 */
package com.braveren.android.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.braveren.android.sdk.api.ChannelTest;
import com.braveren.android.sdk.api.MeizuSdkImpl;
import com.braveren.android.sdk.util.UserInfoUtil;
import com.meizu.gamecenter.sdk.MzGameCenterPlatform;
import com.zenravex.sdkall.Idle;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import stubs.StubServer;

/** The Meizu channel's recharges: the order opens MeizuActivity, which pays, and PayResultTask maps the code. */
public class MeizuActivityTest extends ChannelTest {

    MeizuSdkImpl sdk = new MeizuSdkImpl();

    @Before
    public void signIn() {
        sdk.setInitBean(bean());
        sdk.init(host, "", this, false, 0);
        sdk.login(host, this);
        await("loginSuccess");
        log.clear();
    }

    @After
    public void unpaid() {
        MzGameCenterPlatform.setPaid(false);
    }

    @Test
    public void recharge() {
        sdk.recharge(host, "元宝", "1", "r1", "x", this);
        pick(1);
        MeizuActivity pay = launch(MeizuActivity.class);
        assertEquals("rechargeFaile:用户取消支付，支付失败", await("recharge"));
        assertTrue(pay.isFinishing());
        // The order request is read from the server's request log, so the order must have been
        // created before MeizuActivity paid.
        assertEquals("30.0", StubServer.requests(ORDER).get(0).get("money"));
        assertEquals("https", StubServer.requests(ORDER).get(0).get("_scheme"));
    }

    @Test
    public void rechargeByQuota() {
        MzGameCenterPlatform.setPaid(true);
        sdk.rechargeByQuota(host, "元宝", "1", "r1", "x", 6f, this);
        launch(MeizuActivity.class);
        assertEquals("rechargeSuccess:" + UserInfoUtil.getUid(host) + ":" + UserInfoUtil.getPassport(host), await("recharge"));
    }

    @Test
    public void otherPayCodes() {
        MeizuSdkImpl.rechargeCallback = this;
        MeizuPayCallback callback = new MeizuPayCallback(new MeizuPayTask(
                Robolectric.buildActivity(MeizuActivity.class, new Intent().putExtra("type", 1)).setup().get()));
        // Codes without a real pay: 3 ignores its empty message and gives a fixed login-invalid
        // text, while 9 passes its own message through.
        callback.onPayResult(3, null, "");
        callback.onPayResult(9, null, "余额不足");
        // Results arrive asynchronously, so the test waits for both entries before comparing them
        // in order.
        Idle.until(() -> log.size() == 2);
        assertEquals(Arrays.asList("rechargeFaile:登陆信息无效，请重新登陆", "rechargeFaile:余额不足"), log);
    }
}
