/*
 * Listens to the pay result report, but neither answer touches the game or the progress dialog, so
 * a failed report changes nothing but the log.
 */
package com.zenravex.sdkall.frame;

import com.zenravex.sdkall.frame.listener.RequestListener;
import com.zenravex.sdkall.frame.util.LogUtil;

/**
 * Only logs how reporting a pay result to the server went. The game has its answer already.
 */
class PayReportCallback implements RequestListener {
    final BaseSdkRequest sdk;

    PayReportCallback(BaseSdkRequest sdk) {
        this.sdk = sdk;
    }

    @Override
    public void onFailure() {
        LogUtil.log("report pay result fail");
    }

    @Override
    public void onSuccess(Object result, int code) {
        LogUtil.log("report pay result success");
    }
}
