package com.garsafen.chat;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.lighft.gydashi";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 13500;
  public static final String VERSION_NAME = "1.3.5";
}
