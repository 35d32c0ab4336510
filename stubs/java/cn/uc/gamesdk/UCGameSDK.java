package cn.uc.gamesdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

/**
 * Stand-in for the UC game SDK's entry: initSDK answers 0 at once, login signs in at once (its sid
 * made from a counter) and answers 0, the float button is a small "UC" text view added to the
 * activity, and pay answers -500 (cancelled) unless a test has called setPaid(true), then 0 with
 * the order.
 */
public class UCGameSDK {

    private static final UCGameSDK SDK = new UCGameSDK();
    private static boolean paid;
    private static int accounts;
    private String sid;
    private TextView floatButton;

    public static UCGameSDK defaultSDK() {
        return SDK;
    }

    /** Only tests call this. */
    public static void setPaid(boolean paid) {
        UCGameSDK.paid = paid;
    }

    public void setOrientation(UCOrientation orientation) {
    }

    public void setLoginUISwitch(UCLoginFaceType type) {
    }

    public void initSDK(Context context, UCLogLevel level, boolean debug, GameParamInfo info,
            UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
        listener.callback(0, "init success");
    }

    public void login(Activity activity, UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
        sid = "ucsid" + System.currentTimeMillis() + "_" + (++accounts);
        listener.callback(0, "login success");
    }

    public String getSid() {
        return sid;
    }

    public void createFloatButton(Activity activity, UCCallbackListener<String> listener)
            throws UCCallbackListenerNullException, UCFloatButtonCreateException {
        floatButton = new TextView(activity);
        floatButton.setText("UC");
    }

    public void showFloatButton(Activity activity, double x, double y, boolean visible) {
        if (floatButton.getParent() == null) {
            activity.addContentView(floatButton, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        floatButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void pay(Context context, PaymentInfo info, UCCallbackListener<OrderInfo> listener)
            throws UCCallbackListenerNullException {
        if (paid) {
            listener.callback(0, new OrderInfo(info));
        } else {
            listener.callback(-500, null);
        }
    }

    public void exitSDK() {
        sid = null;
    }
}
