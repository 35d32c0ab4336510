/*
 * Looks resources up by name and type through getIdentifier in the app's own package, so no R
 * class is needed. A missing name gives 0.
 */
package com.braveren.android.sdk.util;

import android.content.Context;

/**
 * Finds the SDK's resources by name in the app's package.
 */
public class ResourceUtil {

    private static int getIdentifier(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getLayoutId(Context context, String name) {
        return getIdentifier(context, name, "layout");
    }

    public static int getId(Context context, String name) {
        return getIdentifier(context, name, "id");
    }

    public static int getDrawableId(Context context, String name) {
        return getIdentifier(context, name, "drawable");
    }
}
