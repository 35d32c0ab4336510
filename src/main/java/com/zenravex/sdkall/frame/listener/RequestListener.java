/*
 * ServerAnswerHandler calls exactly one of these per answer, with code always 1.
 */
package com.zenravex.sdkall.frame.listener;

/**
 * The answer of one ZenraVex SDK server request, on the UI thread.
 */
public interface RequestListener {

    void onFailure();

    void onSuccess(Object result, int code);
}
