/*
 * End-to-end tests of IXXwanSdkAllManager. Each test starts from a reset StubServer, Wandoujia
 * payment switched off and a fresh activity. It calls sdkInit with a listener that records every
 * callback as "kind code" in heard. The helpers build on each other: init() is startInit plus
 * awaitInit, and login() is init plus awaitLogin, so tests expect heard to begin "init 0" and then
 * the login line. sdk() gives access to the request object's flags and fields. Tests read
 * StubServer's recorded requests to check what each step sent.
 */
package com.zenravex.sdkall.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.braveren.android.sdk.apinterface.InitCallBack;
import com.braveren.android.sdk.ui.PayManager;
import com.wandoujia.sdk.plugin.paysdkimpl.WandouPayImpl;
import com.zenravex.sdkall.Idle;
import com.zenravex.sdkall.frame.eneity.sdkall.GameRoleInfo;
import com.zenravex.sdkall.frame.eneity.sdkall.SDKInitInfo;
import com.zenravex.sdkall.frame.eneity.sdkall.SDKPaymentInfo;
import com.zenravex.sdkall.frame.listener.OnSDKListener;
import com.zenravex.sdkall.frame.widget.LoadingDialog;
import com.zenravex.sdkall.frame.widget.SplashDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import stubs.StubServer;

/** Every job of the facade, through ZenraVexManager, BraverenChannel, PayManager and the Wandoujia channel SDK. */
@RunWith(RobolectricTestRunner.class)
public class FacadeTest {

    /**
     * Callbacks may be added from other threads while the test thread reads the list, hence a
     * copy-on-write list.
     */
    final List<String> heard = new CopyOnWriteArrayList<String>();
    final OnSDKListener listener = new OnSDKListener() {
        public void onInit(int code) { heard.add("init " + code); }
        public void onLogin(String msg, int code) { heard.add("login " + msg + " " + code); }
        public void onPay(int code) { heard.add("pay " + code); }
        public void onLogout(int code) { heard.add("logout " + code); }
        public void onExit(int code) { heard.add("exit " + code); }
    };
    Activity activity;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        StubServer.reset();
        WandouPayImpl.setPaid(false);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    BaseSdkRequest sdk() {
        // sdkReuqest is a static field of the manager; the cast exposes platformInfoReady,
        // targetSdkInited, loggedIn, context and listener.
        return (BaseSdkRequest) IXXwanSdkAllManager.sdkReuqest;
    }

    void startInit() {
        SDKInitInfo info = new SDKInitInfo();
        info.setmCtx(activity);
        IXXwanSdkAllManager.sdkInit(info, listener);
    }

    void init() {
        startInit();
        awaitInit();
    }

    void awaitInit() {
        // platformInfoReady is set once platform info is handled, and a splash then delays the
        // channel init. 2500 ms of looper time covers it: the first init test sees nothing at 2300
        // ms and init 0 by 2500 ms.
        Idle.until(() -> sdk().platformInfoReady);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        Idle.until(() -> heard.contains("init 0"));
    }

    void login() {
        init();
        awaitLogin();
    }

    void awaitLogin() {
        // Counts lines before the call, so any new callback, success or failure, ends the wait.
        int before = heard.size();
        IXXwanSdkAllManager.getInstance().sdkLogin();
        Idle.until(() -> heard.size() > before);
    }

    SDKPaymentInfo payment(int payType, int money) {
        SDKPaymentInfo payment = new SDKPaymentInfo();
        payment.setPayType(payType);
        payment.setMoney(money);
        payment.setGameGold("元宝");
        payment.setRoleId("r1");
        payment.setRoleName("hero");
        payment.setNoticeUrl("http://game.example/notice");
        return payment;
    }

    @Test
    public void initAsksTheServerShowsTheSplashThenInitsTheChannel() {
        // Init first asks platform_info with game_id and channel_id, then shows SplashDialog.
        startInit();
        Idle.until(() -> sdk().platformInfoReady);
        Map<String, String> asked = StubServer.requests("/platform_info.php").get(0);
        assertEquals("1001", asked.get("game_id"));
        assertEquals("19", asked.get("channel_id"));
        assertTrue(ShadowDialog.getLatestDialog() instanceof SplashDialog);
        // Splash timing: after 2300 ms nothing has been reported, and after 200 ms more init 0
        // has, then the splash is gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2300));
        assertTrue(heard.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("[init 0]", heard.toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void initFailsWithMinus11WhenTheServerIsUnreachableAndMinus12WhenTheChannelFails() throws Exception {
        // With platform_info failing, init reports -11 and never reaches the channel.
        StubServer.fail("/platform_info.php");
        startInit();
        Idle.until(() -> !heard.isEmpty());
        assertEquals("[init -11]", heard.toString());
        // BraverenInitCallback is not public, so it is built by reflection from its first declared
        // constructor, with the request and its sdkCallback. Its initFaile reports -12 and leaves
        // targetSdkInited false.
        Constructor<?> channelCallback = Class.forName("com.zenravex.sdkall.braveren.BraverenInitCallback")
                .getDeclaredConstructors()[0];
        channelCallback.setAccessible(true);
        ((InitCallBack) channelCallback.newInstance(sdk(), sdk().sdkCallback)).initFaile("");
        assertEquals("[init -11, init -12]", heard.toString());
        assertFalse(sdk().targetSdkInited);
    }

    @Test
    public void closingAfterAFailedInitCompletesWithNoChannelSdk() throws Exception {
        // Clearing PayManager's static instance means no channel SDK survives from an earlier
        // test, so destroy runs with none set up.
        Field payManager = PayManager.class.getDeclaredField("instance");
        payManager.setAccessible(true);
        payManager.set(null, null);
        StubServer.fail("/platform_info.php");
        startInit();
        Idle.until(() -> !heard.isEmpty());
        // Destroy after a failed init adds no callback and sets sdkReuqest to null.
        IXXwanSdkAllManager.getInstance().sdkDestroy();
        assertEquals("[init -11]", heard.toString());
        assertNull(IXXwanSdkAllManager.sdkReuqest);
    }

    @Test
    public void loginIsVerifiedByThePartnerAndTheSdkServer() {
        startInit();
        // Login before init has finished is answered at once with -21.
        IXXwanSdkAllManager.getInstance().sdkLogin();
        assertEquals("[login 登录失败 -21]", heard.toString());
        awaitInit();
        awaitLogin();
        // The user_id sent to verify_login must equal the uid from partner verify, and the login
        // callback carries it as msg with code 0.
        String userId = StubServer.requests("/verify_login.php").get(0).get("user_id");
        Map<String, String> partner = StubServer.requests("/sdk/partner/verify.php").get(0);
        assertEquals(partner.get("uid"), userId);
        assertEquals("[login 登录失败 -21, init 0, login " + userId + " 0]", heard.toString());
    }

    @Test
    public void loginShowsOnTheActivityResumedAfterInit() {
        init();
        // onResume makes another activity current. Finishing the first one shows that login
        // appears on the resumed activity; heard.get(1) is the login line after init 0.
        IXXwanSdkAllManager.getInstance().onResume(Robolectric.buildActivity(Activity.class).setup().get());
        activity.finish();
        awaitLogin();
        assertTrue(heard.toString(), heard.get(1).endsWith(" 0"));
    }

    @Test
    public void loginRefusedByThePartnerGivesMinus26() {
        StubServer.refuse("/sdk/partner/verify.php");
        // A partner refusal gives -26 with an empty msg, hence two spaces, and the SDK server's
        // verify_login is never asked.
        login();
        assertEquals("[init 0, login  -26]", heard.toString());
        assertTrue(StubServer.requests("/verify_login.php").isEmpty());
    }

    @Test
    public void payChecksItsFieldsUrlAndLogin() {
        init();
        // Checks run in this order: an empty role id gives -31, a notice URL that is not http
        // gives -32, and paying before login gives -33.
        SDKPaymentInfo noRole = payment(1, 6);
        noRole.setRoleId("");
        SDKPaymentInfo badUrl = payment(1, 6);
        badUrl.setNoticeUrl("ftp://game.example/notice");
        for (SDKPaymentInfo payment : new SDKPaymentInfo[] {noRole, badUrl, payment(1, 6)}) {
            IXXwanSdkAllManager.getInstance().sdkPay(payment);
        }
        assertEquals("[init 0, pay -31, pay -32, pay -33]", heard.toString());
    }

    @Test
    public void payByQuotaUnpaidReportsTheFailure() {
        login();
        // payType 0 with money 0 fails with -36 before any partner order is made.
        IXXwanSdkAllManager.getInstance().sdkPay(payment(0, 0));
        Idle.until(() -> heard.size() > 2);
        assertEquals("pay -36", heard.get(2));
        assertTrue(StubServer.requests("/sdk/partner/init_pay.php").isEmpty());

        // payType 0 with money 6 sends amount 600 to create_order. Index 1 is read because the
        // earlier payment made the first request. The partner order gets money 6.0.
        IXXwanSdkAllManager.getInstance().sdkPay(payment(0, 6));
        Idle.until(() -> StubServer.requests("/pay_result.php").size() == 2);
        String orderId = StubServer.requests("/create_order.php").get(1).get("amount");
        assertEquals("600", orderId);
        assertEquals("6.0", StubServer.requests("/sdk/partner/init_pay.php").get(0).get("money"));
        assertEquals("pay -36", heard.get(3));
        // The unpaid payment is reported to pay_result with status 0, and the listener again gets
        // -36.
        assertEquals("0", StubServer.requests("/pay_result.php").get(1).get("status"));
    }

    @Test
    public void rechargePicksTheAmountThenPaysAndReportsSuccess() {
        login();
        WandouPayImpl.setPaid(true);
        IXXwanSdkAllManager.getInstance().sdkPay(payment(1, 6));
        // Waits until the loading dialog has given way to the amount dialog, then picks index 1,
        // which the partner order gets as money 30.0.
        Idle.until(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof LoadingDialog));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Idle.until(() -> !StubServer.requests("/pay_result.php").isEmpty());
        assertEquals("30.0", StubServer.requests("/sdk/partner/init_pay.php").get(0).get("money"));
        Map<String, String> report = StubServer.requests("/pay_result.php").get(0);
        // A paid recharge is reported with status 1, and the report's order_id equals the role_id
        // sent to init_pay.
        assertEquals("1", report.get("status"));
        assertEquals(StubServer.requests("/sdk/partner/init_pay.php").get(0).get("role_id"), report.get("order_id"));
        assertEquals("pay 0", heard.get(2));
    }

    @Test
    public void roleInfoOfType0ReachesTheServerOthersAreDropped() {
        init();
        GameRoleInfo role = new GameRoleInfo();
        // Only infoType 0 is sent. The extra 200 ms of idling before the size check gives a
        // dropped type-1 call time to reach the server if it were sent.
        role.setInfoType(1);
        role.setRoleId("dropped");
        IXXwanSdkAllManager.getInstance().sdkRoleInfo(role);
        role.setInfoType(0);
        role.setRoleId("sent");
        IXXwanSdkAllManager.getInstance().sdkRoleInfo(role);
        Idle.until(() -> !StubServer.requests("/role_info.php").isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(1, StubServer.requests("/role_info.php").size());
        assertEquals("sent", StubServer.requests("/role_info.php").get(0).get("role_id"));
    }

    @Test
    public void userCenterLogoutAndExit() {
        login();
        IXXwanSdkAllManager manager = IXXwanSdkAllManager.getInstance();
        manager.showUserCenter();
        // The user centre starts no activity from the game activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
        manager.sdkLogout();
        assertEquals("logout 0", heard.get(2));
        manager.sdkExit();
        // The exit dialog's negative button closes it without a callback, so heard stays at three
        // lines.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, heard.size());
        manager.sdkExit();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button of a second exit dialog reports exit 0.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("exit 0", heard.get(3));
    }

    @Test
    public void pauseAndResumeReachTheChannelThenDestroyClearsTheState() {
        login();
        IXXwanSdkAllManager manager = IXXwanSdkAllManager.getInstance();
        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        // onPause and onResume both make the given activity the request's context.
        manager.onPause(other);
        assertSame(other, sdk().context);
        manager.onResume(activity);
        assertSame(activity, sdk().context);
        BaseSdkRequest channel = sdk();
        // Destroy clears loggedIn and listener on the request kept in channel.
        manager.sdkDestroy();
        assertFalse(channel.loggedIn);
        assertNull(channel.listener);
        try {
            // After destroy, sdkLogin is expected to throw NullPointerException. After a further
            // onPause, it is expected to throw IllegalStateException.
            manager.sdkLogin();
            fail();
        } catch (NullPointerException expected) {
        }
        manager.onPause(activity);
        try {
            manager.sdkLogin();
            fail();
        } catch (IllegalStateException expected) {
        }
    }
}
