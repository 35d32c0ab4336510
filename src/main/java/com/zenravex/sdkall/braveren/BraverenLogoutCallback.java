/*
 * Receives Braveren logout events and only logs them; the framework listener is not told and
 * loggedIn stays as it was.
 */
package com.zenravex.sdkall.braveren;

import com.braveren.android.sdk.apinterface.LogoutCallBack;
import com.zenravex.sdkall.frame.util.LogUtil;

class BraverenLogoutCallback implements LogoutCallBack {
    final BraverenChannel channel;

    BraverenLogoutCallback(BraverenChannel channel) {
        this.channel = channel;
    }

    @Override
    public void logoutCallBack() {
        LogUtil.log("exit Game");
    }
}
