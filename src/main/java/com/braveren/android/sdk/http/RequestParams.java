/*
 * Collects form fields and serialises them as key=value pairs joined by '&'. Both sides of each
 * pair are URL-encoded as UTF-8.
 */
package com.braveren.android.sdk.http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Form parameters of a partner server request, sent as application/x-www-form-urlencoded.
 */
public class RequestParams {

    /**
     * LinkedHashMap keeps the order of the put calls in the body; putting a key again replaces its
     * value but keeps its first position.
     */
    private final Map<String, String> params = new LinkedHashMap<String, String>();

    public void put(String key, String value) {
        params.put(key, value);
    }

    @Override
    public String toString() {
        StringBuilder body = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (body.length() > 0) {
                    body.append('&');
                }
                // String.valueOf turns a null value into the text null. Example: put("a b", "x&y")
                // gives a+b=x%26y.
                body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            // Java always supports UTF-8, so this path is not expected to run.
            throw new IllegalStateException(e);
        }
        return body.toString();
    }
}
