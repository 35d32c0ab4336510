package cn.uc.gamesdk;

/**
 * Stand-in for the UC game SDK's error when the float button cannot be made.
 */
public class UCFloatButtonCreateException extends Exception {
}
