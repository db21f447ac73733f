/*
 * Holds fixed build constants; GdtAdSource reports VERSION_CODE and VERSION_NAME from here as its
 * version.
 */
package com.talratra.guang.adsource.gdtsource;

public final class BuildConfig2 {
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String PACKAGE_NAME = "com.talratra.guang.adsource.gdtsource";
    public static final int VERSION_CODE = 30210;
    public static final String VERSION_NAME = "3.2.1.0";
}
