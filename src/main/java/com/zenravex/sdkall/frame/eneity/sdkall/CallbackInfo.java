/*
 * LoginVerifyCallback hands userId to the game once the server verifies the login.
 */
package com.zenravex.sdkall.frame.eneity.sdkall;

/**
 * The channel account a channel passes to onLoginSuccess.
 */
public class CallbackInfo {
    public String userId;
    public String userName;
    public String desc;
}
