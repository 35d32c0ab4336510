/*
 * Expects a Message whose what is 1 for a completed request and whose obj is the response body
 * String, and parses it on the main looper. read chooses what the listener receives by request
 * path, so the path must match one of its cases exactly. Every parse error, a missing data object
 * included, ends in onFailure and a log line rather than a crash.
 */
package com.zenravex.sdkall.frame;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zenravex.sdkall.frame.eneity.OrderInfo;
import com.zenravex.sdkall.frame.eneity.PlatformInfo;
import com.zenravex.sdkall.frame.listener.RequestListener;
import com.zenravex.sdkall.frame.util.LogUtil;

import org.json.JSONObject;

/**
 * Turns a ZenraVex SDK server answer {"code":1,"msg":..,"data":{..}} into a RequestListener call on
 * the main thread. A failed request, another code or unreadable JSON is onFailure.
 */
class ServerAnswerHandler extends Handler {
    final String path;
    final RequestListener listener;

    /**
     * The PlatformInfo of a platform info request, filled from the answer. Null for other requests.
     */
    final PlatformInfo info;

    ServerAnswerHandler(String path, RequestListener listener, PlatformInfo info) {
        // Bound to the main looper, so listeners run on the UI thread whichever thread sends the
        // message.
        super(Looper.getMainLooper());
        this.path = path;
        this.listener = listener;
        this.info = info;
    }

    @Override
    public void handleMessage(Message msg) {
        Object result;
        try {
            if (msg.what != 1) {
                throw new IllegalStateException("request failed");
            }
            // A null or non-String obj throws here and is caught like any other failure.
            JSONObject json = new JSONObject((String) msg.obj);
            if (json.getInt("code") != 1) {
                throw new IllegalStateException(json.optString("msg"));
            }
            result = read(json.optJSONObject("data"));
        } catch (Exception e) {
            LogUtil.error(path + ": " + e.getMessage());
            if (listener != null) {
                listener.onFailure();
            }
            return;
        }
        if (listener != null) {
            // The code passed is always 1, the server's success code, not the 0 of OnSDKListener.
            listener.onSuccess(result, 1);
        }
    }

    /**
     * Platform info: fills info. Login: the token. Order: an OrderInfo. Others: the data itself.
     */
    private Object read(JSONObject data) throws Exception {
        switch (path) {
            case "/platform_info.php":
                info.appKey = data.getString("app_key");
                info.userCenterUrl = data.getString("user_center_url");
                info.refreshInterval = data.getInt("refresh_interval");
                return info;
            case "/verify_login.php":
                return data.getString("token");
            case "/create_order.php":
                OrderInfo order = new OrderInfo();
                order.orderId = data.getString("order_id");
                return order;
            default:
                return data;
        }
    }
}
