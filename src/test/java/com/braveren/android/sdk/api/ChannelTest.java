/*
 * Before every test, StubServer is started and reset, a host Activity is built, and the PayManager
 * singleton is initialised with this object as its init callback. The log is then emptied, so each
 * test sees only the callbacks that its own calls cause. Subclasses pass this same object as every
 * callback to their channel SDK. The helpers then idle the main looper through Idle until an
 * expected log line, dialog or started activity appears. branches skips the looper entirely: it
 * hands a handler four crafted messages and returns what the handler logged.
 */
package com.braveren.android.sdk.api;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.braveren.android.sdk.apinterface.InitCallBack;
import com.braveren.android.sdk.apinterface.LoginCallBack;
import com.braveren.android.sdk.apinterface.LogoutCallBack;
import com.braveren.android.sdk.apinterface.RechargeCallBack;
import com.braveren.android.sdk.apinterface.UserAccount;
import com.braveren.android.sdk.entity.InitBean;
import com.braveren.android.sdk.ui.PayManager;
import com.zenravex.sdkall.Idle;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.StubServer;

/**
 * Shared set-up of the channel SDK tests: the server stand-in, a host activity, PayManager's
 * InitBean from the config (RequestBuilder reads the game's ids there), and the Braveren callbacks,
 * which log each call as one line.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ChannelTest implements InitCallBack, LoginCallBack, LogoutCallBack, RechargeCallBack {

    /**
     * Paths whose requests StubServer records: the partner sign-in check and the order creation.
     * Tests read the sent parameters back with StubServer.requests(VERIFY) or requests(ORDER).
     */
    protected static final String VERIFY = "/sdk/partner/verify.php";
    protected static final String ORDER = "/sdk/partner/init_pay.php";
    /** What branches(handler) gets from most channels' login and pay handlers. */
    protected static final List<String> LOGIN_ERRORS = Arrays.asList("loginFaile:拒绝", "loginFaile:网络错误，请稍后重试",
            "loginFaile:登录失败，请稍后重试", "loginFaile:登录失败，请稍后重试");
    /**
     * Entries follow the order of the four messages in branches. The first is the refusal, which
     * passes msg through after the prefix. The second is the what -1 network line. The last two
     * are the same generic failure, once for the unknown what 7 and once for unparseable JSON.
     */
    protected static final List<String> PAY_ERRORS = Arrays.asList("rechargeFaile:拒绝", "rechargeFaile:网络错误，请稍后重试",
            "rechargeFaile:支付失败，请稍后重试", "rechargeFaile:支付失败，请稍后重试");
    /**
     * Callbacks append here in call order. Tests compare whole lists, so any extra, missing or
     * reordered callback fails them.
     */
    protected final List<String> log = new ArrayList<String>();
    protected Activity host;

    @Before
    public void setUpChannel() throws Exception {
        // start runs before reset so that the very first test also has a running server.
        StubServer.start();
        StubServer.reset();
        host = Robolectric.buildActivity(Activity.class).setup().get();
        // PayManager must be initialised first because bean() reads its InitBean, which every
        // channel test passes to setInitBean before calling the channel's own init.
        PayManager.getInstance().init(host, "", this, false, 0);
        // Drops whatever PayManager's init logged, so subclasses start from an empty log.
        log.clear();
    }

    protected InitBean bean() {
        return PayManager.getInstance().getInitBean();
    }

    /** Idles until a call starting with prefix is logged, and returns the first such; await("") is the first call. */
    protected String await(String prefix) {
        // If no line ever matches, Idle.until fails the test after its 15 s limit. Once it returns
        // the condition has just held, so findFirst().get() below cannot throw. Example: with log
        // [initSuccess, loginFaile:x], await("login") returns loginFaile:x.
        Idle.until(() -> log.stream().anyMatch(s -> s.startsWith(prefix)));
        return log.stream().filter(s -> s.startsWith(prefix)).findFirst().get();
    }

    /** Picks the amount at index in the amount step's dialog. */
    protected void pick(int index) {
        // The dialog may only open after a queued main-looper task runs, so the loop idles until
        // one exists before clicking.
        Idle.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
    }

    /** Cancels the amount step's dialog. */
    protected void cancelAmount() {
        Idle.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().cancel();
    }

    /** Creates the activity that the host was last asked to start. */
    protected <T extends Activity> T launch(Class<T> type) {
        // A one-element array lets the lambda keep the intent it polled, because a lambda cannot
        // assign a local variable. getNextStartedActivity removes the intent it returns, so it
        // must be kept the first time it is non-null.
        Intent[] next = new Intent[1];
        Idle.until(() -> (next[0] = shadowOf(host).getNextStartedActivity()) != null);
        // setup() takes the new activity through create, start and resume, so its onCreate work
        // has run before this returns.
        return Robolectric.buildActivity(type, next[0]).setup().get();
    }

    /** Hands a handler what and obj as HttpClient does. */
    protected static void send(Handler handler, int what, Object obj) {
        // dispatchMessage runs the handler on the calling thread, so whatever it logs is in the
        // log before send returns, with no idling needed.
        handler.dispatchMessage(Message.obtain(handler, what, obj));
    }

    /** What a server handler reports for a refused answer (code 0), a network error, another what and bad JSON. */
    protected List<String> branches(Handler handler) {
        // Clears the log so the result holds only these four outcomes, in send order.
        log.clear();
        // Code 0 with a msg is the refusal, what -1 is the network error, 7 is a what no handler
        // expects, and "{bad" cannot be parsed as JSON.
        send(handler, 1, "{\"code\":0,\"msg\":\"拒绝\"}");
        send(handler, -1, null);
        send(handler, 7, null);
        send(handler, 1, "{bad");
        // Returns a copy so later callbacks cannot change the list being compared.
        return new ArrayList<String>(log);
    }

    /**
     * Only what the assertions need is kept. initSuccess drops its arguments, and the success
     * lines join uid and name with colons, e.g. loginSuccess:7:player7.
     */
    public void initFaile(String msg) { log.add("initFaile:" + msg); }
    public void initSuccess(String msg, String gameId) { log.add("initSuccess"); }
    public void backKey(String msg) { log.add("backKey:" + msg); }
    public void loginFaile(String error) { log.add("loginFaile:" + error); }
    public void loginSuccess(UserAccount u) { log.add("loginSuccess:" + u.getUserUid() + ":" + u.getUserName()); }
    public void logoutCallBack() { log.add("logout"); }
    public void rechargeFaile(String error) { log.add("rechargeFaile:" + error); }
    public void rechargeSuccess(UserAccount u) { log.add("rechargeSuccess:" + u.getUserUid() + ":" + u.getUserName()); }
}
