package com.wandoujia.wandoujiapaymentplugin.utils;

/** Stand-in for the Wandoujia plugin's message helper: the stand-in's messages are already readable text. */
public class MSG {

    public static String trans(String message) {
        return String.valueOf(message);
    }
}
