package com.qihoopay.insdk.activity;

import android.app.Activity;
import android.os.Bundle;

import com.qihoopay.sdk.protocols.IDispatcherCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Qihoo SDK's container screen, started by Matrix.invokeActivity. With
 * function_code 1 it signs in at once and answers error_code 0 with an authorization code made
 * from a counter; otherwise it pays, answering error_code -1 (cancelled) unless a test has called
 * setPaid(true), then 0. It closes after answering.
 */
public class ContainerActivity extends Activity {

    public static IDispatcherCallback callback;
    private static boolean paid;
    private static int accounts;

    /** Only tests call this. */
    public static void setPaid(boolean paid) {
        ContainerActivity.paid = paid;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JSONObject result = new JSONObject();
        try {
            if (getIntent().getIntExtra("function_code", 0) == 1) {
                result.put("error_code", 0).put("data",
                        new JSONObject().put("code", "qh" + System.currentTimeMillis() + "_" + (++accounts)));
            } else {
                result.put("error_code", paid ? 0 : -1);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        finish();
        callback.onFinished(result.toString());
    }
}
