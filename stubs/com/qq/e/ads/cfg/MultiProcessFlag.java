/* Stand-in for the GDT ad SDK (see GDTAdSdk): the multi-process switch, kept and not used. */
package com.qq.e.ads.cfg;

public final class MultiProcessFlag {

    static volatile boolean multiProcess;

    private MultiProcessFlag() {
    }

    public static void setMultiProcess(boolean flag) {
        multiProcess = flag;
    }
}
