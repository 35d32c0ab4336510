package com.wandoujia.sdk.plugin.paysdkimpl;

import android.content.Context;

/** Stand-in for the Wandoujia plugin's configuration: the app key and secret that sign-in needs. */
public class PayConfig {

    static String appKey;

    public static void init(Context context, String appKey, String secretKey) {
        PayConfig.appKey = appKey;
    }
}
