package cn.uc.gamesdk;

/**
 * Stand-in for the UC game SDK's error for a missing callback.
 */
public class UCCallbackListenerNullException extends Exception {
}
