package com.nearme.gamecenter.open.core.framework;

import com.nearme.gamecenter.open.core.account.AccountManager;

/**
 * Stand-in for the GameCenter SDK's service registry: "account_service" is the account service.
 */
public class GCInternal {

    private static final GCInternal INSTANCE = new GCInternal();
    private final AccountManager accountService = new AccountManager();

    public static GCInternal getInstance() {
        return INSTANCE;
    }

    public Object getService(String name) {
        return "account_service".equals(name) ? accountService : null;
    }
}
