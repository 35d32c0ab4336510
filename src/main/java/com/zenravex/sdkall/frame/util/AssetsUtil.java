/*
 * Two static readers of the APK's assets that never throw: a missing or unreadable file is logged
 * and answered with null or an empty list.
 */
package com.zenravex.sdkall.frame.util;

import android.content.Context;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Reads assets/zenravex.properties and lists the splash images in assets/splash/.
 */
public class AssetsUtil {

    /**
     * @return the value, or null when the key or the file is missing
     */
    public static String getProperty(Context ctx, String key) {
        try {
            // The file is opened and parsed again on every call, so a caller reading three keys
            // reads it three times.
            InputStream in = ctx.getAssets().open("zenravex.properties");
            try {
                Properties properties = new Properties();
                properties.load(in);
                return properties.getProperty(key);
            } finally {
                // Closed in finally so the stream is released even when load throws.
                in.close();
            }
        } catch (Exception e) {
            LogUtil.error("zenravex.properties: " + e);
            return null;
        }
    }

    /**
     * @return the asset paths of the png/jpg images in assets/splash/
     */
    public static List<String> getSplashImages(Context ctx) {
        List<String> pics = new ArrayList<String>();
        try {
            String[] names = ctx.getAssets().list("splash");
            if (names != null) {
                for (String name : names) {
                    // Lower-casing first makes the match case-insensitive, so LOGO.PNG, a.jpg and
                    // b.jpeg count while c.gif does not.
                    if (name.toLowerCase().matches(".*\\.(png|jpe?g)$")) {
                        pics.add("splash/" + name);
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.error("splash: " + e);
        }
        return pics;
    }
}
