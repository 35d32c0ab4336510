/*
 * Runs one form POST per call on a fresh thread. post starts the thread, send does the blocking
 * exchange, and the outcome becomes a Message on the caller's Handler, so handleMessage runs on
 * that handler's looper. No state is shared between calls.
 */
package com.braveren.android.sdk.http;

import android.os.Handler;

import com.braveren.android.sdk.util.Logger;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts a form to the partner server on a background thread. The handler gets what 1 with the
 * body text as obj, or what -1 when the request fails.
 */
public class HttpClient {

    private static final String TAG = "HttpClient";

    public static void post(final String url, final RequestParams params, final Handler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Any exception from send lands in the catch, including a status other than
                    // 200, so what 1 always carries a full body string.
                    handler.obtainMessage(1, send(url, params.toString())).sendToTarget();
                } catch (Exception e) {
                    Logger.error(TAG, "request failed: " + url + " " + e);
                    handler.obtainMessage(-1).sendToTarget();
                }
            }
        }).start();
    }

    /**
     * Blocks the calling thread, so it must run off the UI thread. Connection failures, timeouts
     * and any status other than 200 throw, so only a 200 body is ever returned.
     */
    static String send(String url, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Connecting and reading each get ten seconds; a slower server surfaces as an
            // exception and so as what -1.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.getOutputStream();
            out.write(body.getBytes("UTF-8"));
            out.close();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IllegalStateException("HTTP " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Copies the body in 4096-byte chunks until read returns -1, so a body of any length
            // is collected whole before it is decoded as UTF-8.
            for (int n; (n = in.read(buffer)) != -1; ) {
                text.write(buffer, 0, n);
            }
            in.close();
            return text.toString("UTF-8");
        } finally {
            // Runs on success and on every throw, so the connection is always released.
            connection.disconnect();
        }
    }
}
