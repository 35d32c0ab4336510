/*
 * These are the server calls BaseSdkRequest makes. OrderCallback and LoginVerifyCallback hide
 * their progress dialog only inside onFailure or onSuccess, so each request that takes a listener
 * has to answer through one of them.
 */
package com.zenravex.sdkall.frame;

import com.zenravex.sdkall.frame.eneity.OrderRequest;
import com.zenravex.sdkall.frame.eneity.PayResult;
import com.zenravex.sdkall.frame.eneity.PlatformInfo;
import com.zenravex.sdkall.frame.eneity.RoleInfo;
import com.zenravex.sdkall.frame.listener.RequestListener;

/**
 * The ZenraVex SDK server requests of BaseSdkRequest. Listeners are called on the UI thread.
 */
interface ServerClient {

    void requestPlatformInfo(PlatformInfo info, RequestListener listener);

    void verifyLogin(PlatformInfo info, RequestListener listener);

    void requestOrder(PlatformInfo info, OrderRequest order, RequestListener listener);

    void reportPayResult(PayResult payResult, RequestListener listener);

    /**
     * Takes no listener, so its outcome is never reported back to the caller.
     */
    void submitRoleInfo(RoleInfo roleInfo, PlatformInfo info);

    void release();
}
