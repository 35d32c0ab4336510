/*
 * Converts text to and from Base64 over its UTF-8 bytes. NO_WRAP leaves out line breaks, and
 * decode throws IllegalArgumentException on text that is not Base64.
 */
package com.braveren.android.sdk.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Base64 form of values kept in the shared preferences.
 */
public class EncodeUtil {

    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decode(String text) {
        return new String(Base64.decode(text, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }
}
