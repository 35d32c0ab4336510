/*
 * A manager subclass whose package-private constructor installs a BraverenChannel as sdkReuqest,
 * built with the inherited mCtx.
 */
package com.zenravex.sdkall;

import com.zenravex.sdkall.braveren.BraverenChannel;
import com.zenravex.sdkall.frame.IXXwanSdkAllManager;

/**
 * Created by IXXwanSdkAllManager.sdkInit through reflection. Picks the channel: Braveren.
 */
public class ZenraVexManager extends IXXwanSdkAllManager {

    ZenraVexManager() {
        sdkReuqest = new BraverenChannel(mCtx);
    }
}
