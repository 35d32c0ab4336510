package com.braveren.android.sdk.entity;

import android.os.Bundle;

/**
 * Result of the amount step: onSuccess gets a Bundle with float "money".
 */
public interface MultiResultListener {

    void onSuccess(Bundle bundle);

    void onFailture(int code, String msg);
}
