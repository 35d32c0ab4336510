package com.qihoopay.insdk.matrix;

import android.content.Context;
import android.content.Intent;

import com.qihoopay.insdk.activity.ContainerActivity;
import com.qihoopay.sdk.protocols.IDispatcherCallback;

/**
 * Stand-in for the Qihoo SDK's entry: invokeActivity starts the ContainerActivity intent and hands
 * it the callback that gets its result.
 */
public class Matrix {

    public static void invokeActivity(Context context, Intent intent, IDispatcherCallback callback) {
        ContainerActivity.callback = callback;
        context.startActivity(intent);
    }
}
