/*
 * Handles the Meizu login result. A cancel (code 2) or any other non-zero code posts a cancel or
 * fail task to the main looper, but only when MeizuSdkImpl still has a login callback. On success
 * (code 0) the account name, uid and session are stored on MeizuSdkImpl, where payment requests
 * read them later. They are then posted with the base parameters to the partner verify endpoint,
 * and MeizuLoginResponseHandler handles the reply on the main looper.
 */
package com.braveren.android.sdk.api;

import android.os.Handler;
import android.os.Looper;

import com.meizu.gamecenter.sdk.MzAccountInfo;
import com.meizu.gamecenter.sdk.MzLoginListener;
import com.braveren.android.sdk.http.HttpClient;
import com.braveren.android.sdk.http.RequestParams;
import com.braveren.android.sdk.util.Logger;
import com.braveren.android.sdk.util.RequestBuilder;

class MeizuLoginListener implements MzLoginListener {
    final MeizuLoginTask owner;

    MeizuLoginListener(MeizuLoginTask meizuLoginTask) {
        this.owner = meizuLoginTask;
    }

    @Override
    public void onLoginResult(int code, MzAccountInfo accountInfo, String errorMsg) {
        switch (code) {
            case 2: // 用户取消登录
                if (owner.owner.loginCallback != null) {
                    // A Handler on the main looper moves the result onto the UI thread, whatever
                    // thread the platform called from.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new MeizuLoginCancelTask(this));
                }
                break;
            case 0: // 登录成功
                owner.owner.userName = accountInfo.getName();
                owner.owner.mzUid = accountInfo.getUid();
                owner.owner.sessionId = accountInfo.getSession();

                RequestParams params = new RequestParams();
                params = RequestBuilder.buildBaseParams(MeizuSdkImpl.activity,  params);
                // Each value is joined to an empty string, so a null field is sent as the text
                // "null" instead of throwing.
                params.put("uid", owner.owner.mzUid + "");
                params.put("session_id", owner.owner.sessionId + "");
                params.put("passport", owner.owner.userName + "");

                Logger.info(MeizuSdkImpl.logTag, "login req\n");
                HttpClient.post("https://api.sdkhost.example/sdk/partner/verify.php", params,
                        new MeizuLoginResponseHandler(this, MeizuSdkImpl.activity.getMainLooper()));
                break;
            default:
                if (owner.owner.loginCallback != null) {
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new MeizuLoginFailTask(this, errorMsg));
                }
                break;
        }
    }
}
