package com.talratra.guang.adsource.kuaishousource;

/**
 * Build constants for this module. DEBUG is false and the build type is release.
 */
public final class KuaiShouBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.talratra.guang.adsource.kuaishousource";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 30200;
  public static final String VERSION_NAME = "3.2.0.0";
}
