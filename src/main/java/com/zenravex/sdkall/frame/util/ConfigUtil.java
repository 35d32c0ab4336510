/*
 * Looks up one application meta-data value per call through the PackageManager.
 */
package com.zenravex.sdkall.frame.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Reads the meta-data of the manifest's application element.
 */
public class ConfigUtil {

    /**
     * aapt stores numeric values such as "1001" as integers, so every value is turned into a
     * String. A missing key gives null.
     */
    public static String getValue(Context ctx, String key) {
        try {
            Bundle metaData = ctx.getPackageManager()
                    .getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // metaData is null when the manifest declares no meta-data, which gives null rather
            // than an exception.
            Object value = metaData == null ? null : metaData.get(key);
            // For example, a boolean true comes back as "true", and a float 1.5 as "1.5".
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.error("meta-data " + key + " not found: " + e);
            return null;
        }
    }
}
