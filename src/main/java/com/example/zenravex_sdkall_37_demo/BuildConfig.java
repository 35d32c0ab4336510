package com.example.zenravex_sdkall_37_demo;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
