/*
 * Bean holding the Context for sdkInit; the setter accepts any Context and does not check that it
 * is an Activity.
 */
package com.zenravex.sdkall.frame.eneity.sdkall;

import android.content.Context;

/**
 * What the game gives sdkInit. mCtx must be an Activity.
 */
public class SDKInitInfo {

    private Context mCtx;

    public Context getmCtx() {
        return mCtx;
    }

    public void setmCtx(Context mCtx) {
        this.mCtx = mCtx;
    }
}
