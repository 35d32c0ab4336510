package com.wandoujia.sdk.plugin.paysdkimpl;

import android.app.Activity;
import android.content.Context;

import com.wandoujia.sdk.plugin.paydef.LoginCallBack;
import com.wandoujia.sdk.plugin.paydef.User;
import com.wandoujia.sdk.plugin.paydef.WandouAccount;

import java.util.UUID;

/**
 * Stand-in for the Wandoujia account plugin: sign-in answers at once with a new signed-in account
 * (a sign-in service is not rebuilt), or an error before PayConfig.init or from a finished activity,
 * which can show no login screen.
 */
public class WandouAccountImpl implements WandouAccount {

    static User current;
    private static long nextUid = 20000000L + System.currentTimeMillis() % 1000000L;

    @Override
    public void doLogin(Context context, LoginCallBack callBack) {
        if (PayConfig.appKey == null) {
            callBack.onError(-1, "appkey not set");
            return;
        }
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            callBack.onError(-1, "activity finished");
            return;
        }
        long uid = nextUid++;
        current = new User(uid, "wdj" + uid, UUID.randomUUID().toString());
        callBack.onSuccess(current, 0);
    }

    @Override
    public void doLogout(Context context, LoginCallBack callBack) {
        User user = current;
        current = null;
        callBack.onSuccess(user, 0);
    }
}
