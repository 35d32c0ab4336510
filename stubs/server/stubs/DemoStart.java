package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.example.zenravex_sdkall_37_demo.EnterGameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Stand-in for the device that hosts the demo app (the start): Robolectric runs EnterGameActivity
 * with the server stand-in up, clicks through its buttons as a person would and prints each toast
 * that shows what OnSDKListener received. As a device would, it starts each activity that the app
 * starts (MeizuActivity, the Qihoo ContainerActivity). Run it with: mvn -B test -Dtest=DemoStart
 */
@RunWith(RobolectricTestRunner.class)
public class DemoStart {

    private EnterGameActivity activity;
    private int shown;

    @Test
    public void run() throws Exception {
        StubServer.start();
        ActivityController<EnterGameActivity> app = Robolectric.buildActivity(EnterGameActivity.class).setup();
        activity = app.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
        await();
        click("start_login_button_oldUser");
        type("6");
        click("rechargequato");
        type("");
        click("recharge");
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog().getListView() != null);
        System.out.println("[demo] picks 30 in the amount dialog");
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        await();
        click("sendStatics");
        System.out.println("[demo]   the server got role info: " + StubServer.requests("/role_info.php"));
        click("userCenter");
        click("loginout");
        click("exit_SDK");
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("[demo] exit dialog asks: " + shadowOf(confirm).getMessage() + " -> 是");
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await();
        app.pause().resume().pause().stop().destroy();
        System.out.println("[demo] paused, resumed and destroyed");
    }

    private void type(String amount) {
        System.out.println("[demo] types amount '" + amount + "'");
        ((android.widget.EditText) activity.findViewById(id("rechargeEditText"))).setText(amount);
    }

    private void click(String button) {
        System.out.println("[demo] clicks " + button);
        activity.findViewById(id(button)).performClick();
        await();
    }

    private int id(String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    /** Runs the app until it shows a toast (two seconds at most), then prints the toasts it showed. */
    private void await() {
        long end = System.currentTimeMillis() + 2000;
        while (System.currentTimeMillis() < end && ShadowToast.shownToastCount() == shown) {
            shadowOf(Looper.getMainLooper()).idle();
            startStartedActivity();
            sleep();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ZenraVexDemo").subList(shown, ShadowToast.shownToastCount())) {
            System.out.println("[demo]   toast, the game hears: " + item.msg);
        }
        shown = ShadowToast.shownToastCount();
    }

    private void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            startStartedActivity();
            sleep();
        }
    }

    /** Builds and sets up the activity that the app asked to start, if it asked, as a device would. */
    private static void startStartedActivity() {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (started != null) {
            try {
                Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class),
                        started).setup();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
