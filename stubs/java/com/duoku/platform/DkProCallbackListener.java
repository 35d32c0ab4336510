package com.duoku.platform;

/**
 * Stand-in for the Duoku platform's callback interfaces: the sign-in result code, and the order
 * check when the charge centre closes.
 */
public class DkProCallbackListener {

    public interface OnLoginProcessListener {
        void onLoginProcess(int code);
    }

    public interface OnExitChargeCenterListener {
        void doOrderCheck(boolean success, String message);
    }
}
