package com.garsafen.base;

/**
 * Build settings of the base module.
 */
public final class BuildConfig {
  public static final boolean HTTP_DEBUG = false;
  public static final boolean DEBUG_SDK = false;
}
