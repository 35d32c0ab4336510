/*
 * Adapts HttpClient's what codes to HttpCallback. The handler parses a success body with the
 * request's parser and folds both network and parse failures into one onFailure message.
 */
package com.braveren.android.sdk.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.braveren.android.sdk.http.HttpClient;
import com.braveren.android.sdk.model.ApplyGiftRequest;

import org.json.JSONException;

/**
 * Posts a request through HttpClient (off the UI thread) and hands the parsed answer, or the
 * failure, to the callback on the UI thread.
 */
public class HttpExecutor {

    private static final String TAG = "HttpExecutor";

    public static void execute(Context context, final ApplyGiftRequest request, final HttpCallback callback) {
        // The handler is bound to getMainLooper, so handleMessage runs on the UI thread whichever
        // thread called execute.
        HttpClient.post(request.getUrl(), request.getParams(), new Handler(context.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    try {
                        callback.onSuccess(request.getParser().parse((String) msg.obj));
                        return;
                    } catch (JSONException e) {
                        Logger.error(TAG, "bad answer: " + msg.obj);
                    }
                }
                callback.onFailure("网络异常，请稍后重试");
            }
        });
    }
}
