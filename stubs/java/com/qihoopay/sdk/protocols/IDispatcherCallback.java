package com.qihoopay.sdk.protocols;

/**
 * Stand-in for the Qihoo SDK's result callback: onFinished gets the container's result as JSON
 * text.
 */
public interface IDispatcherCallback {

    void onFinished(String data);
}
