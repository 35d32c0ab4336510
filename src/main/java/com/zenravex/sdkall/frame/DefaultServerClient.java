/*
 * Turns each ServerClient call into one form POST to a path under the configured base URL. Every
 * body starts with game_id and channel_id, and ServerAnswerHandler delivers the outcome.
 * reportPayResult takes game, channel and user from the PlatformInfo saved by requestPlatformInfo,
 * so that call must come first. release clears the saved info, so a report after release needs a
 * fresh requestPlatformInfo; the other calls use the info passed to them.
 */
package com.zenravex.sdkall.frame;

import android.content.Context;

import com.braveren.android.sdk.http.HttpClient;
import com.braveren.android.sdk.http.RequestParams;
import com.zenravex.sdkall.frame.eneity.OrderRequest;
import com.zenravex.sdkall.frame.eneity.PayResult;
import com.zenravex.sdkall.frame.eneity.PlatformInfo;
import com.zenravex.sdkall.frame.eneity.RoleInfo;
import com.zenravex.sdkall.frame.listener.RequestListener;
import com.zenravex.sdkall.frame.util.ConfigUtil;

/**
 * Posts forms to the ZenraVex SDK server at the manifest's xx_server_url.
 */
class DefaultServerClient implements ServerClient {
    final Context context;

    /**
     * Kept from requestPlatformInfo. Pay results are reported for its game, channel and user.
     */
    PlatformInfo platformInfo;

    DefaultServerClient(Context context) {
        this.context = context;
    }

    private void post(String path, RequestParams params, RequestListener listener, PlatformInfo info) {
        // Reads the base URL on every call and appends the path as is.
        HttpClient.post(ConfigUtil.getValue(context, "xx_server_url") + path, params,
                new ServerAnswerHandler(path, listener, info));
    }

    private static RequestParams baseParams(PlatformInfo info) {
        RequestParams params = new RequestParams();
        params.put("game_id", info.gameId);
        params.put("channel_id", String.valueOf(info.channelId));
        return params;
    }

    @Override
    public void requestPlatformInfo(PlatformInfo info, RequestListener listener) {
        // Saved before the post, so reportPayResult can use it while this request is still
        // pending.
        platformInfo = info;
        // Only this request hands its info to the handler; the others pass null.
        post("/platform_info.php", baseParams(info), listener, info);
    }

    @Override
    public void verifyLogin(PlatformInfo info, RequestListener listener) {
        RequestParams params = baseParams(info);
        params.put("user_id", info.userId);
        params.put("user_name", info.userName);
        post("/verify_login.php", params, listener, null);
    }

    @Override
    public void requestOrder(PlatformInfo info, OrderRequest order, RequestListener listener) {
        RequestParams params = baseParams(info);
        params.put("user_id", info.userId);
        params.put("amount", String.valueOf(order.amount));
        params.put("role_id", order.roleId);
        params.put("role_name", order.roleName);
        params.put("notice_url", order.noticeUrl);
        params.put("pay_type", String.valueOf(order.payType));
        params.put("ex_str", order.exStr);
        params.put("cp_order_id", order.cpOrderId);
        params.put("callback_str", order.callbackStr);
        post("/create_order.php", params, listener, null);
    }

    @Override
    public void reportPayResult(PayResult payResult, RequestListener listener) {
        // Uses the saved platformInfo rather than an argument, so it must be set by
        // requestPlatformInfo and not yet cleared by release.
        RequestParams params = baseParams(platformInfo);
        params.put("user_id", platformInfo.userId);
        params.put("order_id", payResult.orderId);
        params.put("status", String.valueOf(payResult.status));
        params.put("message", payResult.message);
        params.put("pay_type", String.valueOf(payResult.payType));
        params.put("content", payResult.content);
        post("/pay_result.php", params, listener, null);
    }

    @Override
    public void submitRoleInfo(RoleInfo roleInfo, PlatformInfo info) {
        RequestParams params = baseParams(info);
        params.put("user_id", info.userId);
        params.put("role_id", roleInfo.roleId);
        params.put("role_name", roleInfo.roleName);
        params.put("role_level", roleInfo.roleLevel);
        params.put("server_id", roleInfo.serverId);
        params.put("server_name", roleInfo.serverName);
        // No listener is passed, so the caller gets no outcome for role submission.
        post("/role_info.php", params, null, null);
    }

    @Override
    public void release() {
        // Drops only the saved info; requests already posted keep the values they were built with.
        platformInfo = null;
    }
}
