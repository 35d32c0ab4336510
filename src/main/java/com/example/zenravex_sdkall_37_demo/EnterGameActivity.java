/*
 * Wires a demo screen to the IXXwanSdkAllManager facade. onCreate inflates the layout by name,
 * gives every button in BUTTONS one click listener and starts sdkInit with this activity as both
 * context and listener. onClick maps the clicked view's id back to a name and calls login, pay,
 * logout, user center, exit or role reporting. The lifecycle methods forward pause, resume and
 * destroy to the manager, and every listener callback is logged and toasted.
 */
package com.example.zenravex_sdkall_37_demo;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.zenravex.sdkall.frame.IXXwanSdkAllManager;
import com.zenravex.sdkall.frame.eneity.sdkall.GameRoleInfo;
import com.zenravex.sdkall.frame.eneity.sdkall.SDKInitInfo;
import com.zenravex.sdkall.frame.eneity.sdkall.SDKPaymentInfo;
import com.zenravex.sdkall.frame.listener.OnSDKListener;

/**
 * The demo game's launcher: each button drives one call of the facade, and what OnSDKListener
 * receives is shown as a toast. Views are found by name, as the SDK finds its resources.
 */
public class EnterGameActivity extends Activity implements View.OnClickListener, OnSDKListener {

    /**
     * Each name must exist as a view id in activity_enter_game; otherwise findViewById returns
     * null and onCreate throws when it sets the listener.
     */
    private static final String[] BUTTONS = {"start_login_button_oldUser", "recharge", "rechargequato", "loginout",
            "userCenter", "exit_SDK", "sendStatics"};

    private EditText rechargeEditText;

    /**
     * Resolves the id at run time through getIdentifier and returns 0 when the name is missing.
     */
    private int id(String name, String type) {
        return getResources().getIdentifier(name, type, getPackageName());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(id("activity_enter_game", "layout"));
        rechargeEditText = (EditText) findViewById(id("rechargeEditText", "id"));
        for (String button : BUTTONS) {
            findViewById(id(button, "id")).setOnClickListener(this);
        }
        SDKInitInfo initInfo = new SDKInitInfo();
        initInfo.setmCtx(this);
        // This activity is passed as the listener, so every SDK callback below arrives here.
        IXXwanSdkAllManager.sdkInit(initInfo, this);
    }

    @Override
    public void onClick(View v) {
        IXXwanSdkAllManager manager = IXXwanSdkAllManager.getInstance();
        // Ids from getIdentifier are not compile-time constants and cannot be switch labels, so
        // the buttons are compared through this if chain.
        int clicked = v.getId();
        if (clicked == id("start_login_button_oldUser", "id")) {
            manager.sdkLogin();
        } else if (clicked == id("recharge", "id")) {
            // The recharge button sends pay type 1 and the by-quota button sends type 0, both with
            // the typed amount.
            manager.sdkPay(payment(1));
        } else if (clicked == id("rechargequato", "id")) {
            manager.sdkPay(payment(0));
        } else if (clicked == id("loginout", "id")) {
            manager.sdkLogout();
        } else if (clicked == id("userCenter", "id")) {
            manager.showUserCenter();
        } else if (clicked == id("exit_SDK", "id")) {
            manager.sdkExit();
        } else if (clicked == id("sendStatics", "id")) {
            // Fixed demo role data with info type 0.
            GameRoleInfo role = new GameRoleInfo();
            role.setInfoType(0);
            role.setRoleId("1");
            role.setRoleName("demo");
            role.setRoleLevel("1");
            role.setServerId("1");
            role.setServerName("一区");
            manager.sdkRoleInfo(role);
        }
    }

    /** The amount typed in the field (0 when empty), for pay type 1 (recharge) or 0 (by quota). */
    private SDKPaymentInfo payment(int payType) {
        String typed = rechargeEditText.getText().toString();
        SDKPaymentInfo payment = new SDKPaymentInfo();
        // An empty field gives 0; otherwise the text goes through parseInt, so "30" gives 30.
        payment.setMoney(TextUtils.isEmpty(typed) ? 0 : Integer.parseInt(typed));
        payment.setPayType(payType);
        payment.setGameGold("元宝");
        payment.setRoleId("1");
        payment.setRoleName("demo");
        payment.setNoticeUrl("http://sdk.zenravex.example/notice.php");
        // Each click gets a fresh order id: cp followed by the current time in milliseconds.
        payment.setCpOrderId("cp" + System.currentTimeMillis());
        payment.setCallBackStr("demo");
        payment.setExStr("");
        return payment;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // In each lifecycle method super runs first, then the manager is told.
        IXXwanSdkAllManager.getInstance().onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        IXXwanSdkAllManager.getInstance().onResume(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Forwarded after super.onDestroy, so the manager is torn down along with the activity.
        IXXwanSdkAllManager.getInstance().sdkDestroy();
    }

    /**
     * Each message goes to logcat under one tag and is also toasted, so every callback shows on
     * screen and in the log.
     */
    private void show(String text) {
        Log.d("ZenraVexDemo", text);
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onInit(int code) {
        show("onInit " + code);
    }

    @Override
    public void onLogin(String msg, int code) {
        show("onLogin " + msg + " " + code);
    }

    @Override
    public void onPay(int code) {
        // Each callback prints its name and code, for example onPay 0.
        show("onPay " + code);
    }

    @Override
    public void onLogout(int code) {
        show("onLogout " + code);
    }

    @Override
    public void onExit(int code) {
        show("onExit " + code);
    }
}
