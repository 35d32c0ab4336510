/*
 * HttpExecutor calls exactly one of these per request, from a handler on the main looper.
 */
package com.braveren.android.sdk.util;

/**
 * The answer of a request HttpExecutor ran, on the UI thread: the parsed answer, or the message of
 * a failure.
 */
public interface HttpCallback {

    void onSuccess(Object resObj);

    void onFailure(String errorMsg);
}
