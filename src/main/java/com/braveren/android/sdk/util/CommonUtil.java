/*
 * Static helpers with no shared state: a seconds clock, an MD5 hex digest, the device serial and
 * dp-to-pixel sizing.
 */
package com.braveren.android.sdk.util;

import android.content.Context;
import android.os.Build;
import android.widget.FrameLayout;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Small helpers of the gift list: time, signature, device id and sizes.
 */
public class CommonUtil {

    public static int getTimeSeconds() {
        // Whole seconds, truncated; 1999 ms gives 1.
        return (int) (System.currentTimeMillis() / 1000);
    }

    /** Lower-case hex md5 of the UTF-8 text. */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // Signum 1 keeps the number positive, and %032x pads with leading zeros, so a digest
            // starting with a zero byte still gives 32 characters.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The device's serial, the id a caller without a context can read. */
    @SuppressWarnings("deprecation")
    public static String getDeviceId() {
        return Build.SERIAL;
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 5 dp at density 1.5 is 7.5,
        // plus 0.5 gives 8.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Layout params of the given size in dp. */
    public static FrameLayout.LayoutParams createLayoutParams(Context context, int widthDp, int heightDp, int gravity) {
        // Width and height both go through dp2px; gravity is passed on unchanged.
        return new FrameLayout.LayoutParams(dp2px(context, widthDp), dp2px(context, heightDp), gravity);
    }
}
