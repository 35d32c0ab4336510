/*
 * Fills a caller-supplied RequestParams in place and returns the same object for chaining.
 * buildBaseParams adds the config ids and the time; buildPayParams adds those, the stored account
 * and the order fields. selectMoney shows a list dialog and reports the choice or the cancel to a
 * MultiResultListener. The InitBean comes from the PayManager singleton, so PayManager.init must
 * have run first.
 */
package com.braveren.android.sdk.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import com.braveren.android.sdk.entity.InitBean;
import com.braveren.android.sdk.entity.MultiResultListener;
import com.braveren.android.sdk.http.RequestParams;
import com.braveren.android.sdk.ui.PayManager;

/**
 * Builds the partner server's requests, and runs the amount step of a recharge.
 */
public class RequestBuilder {

    /**
     * Shown as the dialog's rows and parsed back by index, so every entry must stay valid float
     * text.
     */
    static final String[] AMOUNTS = {"6", "30", "68", "128", "328", "648"};

    /**
     * The parameters every partner server request carries: the game's ids from the config and the
     * time in seconds.
     */
    public static RequestParams buildBaseParams(Context context, RequestParams params) {
        // Requires PayManager.init to have built the InitBean; before that, getInitBean returns
        // null.
        InitBean initBean = PayManager.getInstance().getInitBean();
        params.put("appid", initBean.getAppid());
        params.put("game_id", initBean.getGameId());
        // Whole seconds since the epoch as decimal text, read at build time.
        params.put("time", String.valueOf(System.currentTimeMillis() / 1000));
        return params;
    }

    /**
     * The common parameters, the account saved at sign-in and the order's own values.
     */
    public static RequestParams buildPayParams(Context context, RequestParams params, String goodsName, String payWay,
            Float amount, String serverId, String roleId, String extra) {
        // The base fields go in first, so appid, game_id and time come before the pay fields in
        // the body.
        buildBaseParams(context, params);
        // Reads the values UserInfoUtil saved at sign-in; with nothing saved, uid falls back to 0
        // and sessionid to its stored default.
        params.put("uid", String.valueOf(UserInfoUtil.getUid(context)));
        params.put("sessionid", UserInfoUtil.getSessionId(context));
        params.put("goods_name", goodsName);
        params.put("pay_way", payWay);
        // String.valueOf on the Float gives Java float text, so 6 becomes 6.0 and a null amount
        // becomes the text null.
        params.put("money", String.valueOf(amount));
        params.put("server_id", serverId);
        params.put("role_id", roleId);
        params.put("extra", extra);
        return params;
    }

    /**
     * The amount step: the user picks an amount, which reaches onSuccess as float "money"; cancel
     * reaches onFailture.
     */
    public static void selectMoney(Context context, final MultiResultListener listener) {
        new AlertDialog.Builder(context)
                .setTitle("选择充值金额")
                .setItems(AMOUNTS, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Bundle bundle = new Bundle();
                        // which is the row index into AMOUNTS, so tapping row 2 gives 68.0f.
                        bundle.putFloat("money", Float.parseFloat(AMOUNTS[which]));
                        listener.onSuccess(bundle);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // cancel rather than dismiss, so the cancel listener below runs and the
                        // listener hears onFailture.
                        dialog.cancel();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Reached from the negative button and from a back press, both with code
                        // 0. Picking a row only dismisses the dialog, so it never reaches this
                        // path.
                        listener.onFailture(0, "取消充值");
                    }
                })
                .show();
    }
}
