/*
 * Stand-in for libpag's PAGScaleMode (com.tencent.tav:libpag is served but native-only): how a
 * PAGView fits its composition; the stand-in draws nothing.
 */
package org.libpag;

public class PAGScaleMode {
    public static final int None = 0;
}
