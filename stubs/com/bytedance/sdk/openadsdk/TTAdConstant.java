/* Stand-in for the CSJ ad SDK (see TTAdSdk): constants the callers pass. */
package com.bytedance.sdk.openadsdk;

public final class TTAdConstant {

    public static final int VERTICAL = 1;

    public enum RitScenes {
        GAME_GIFT_BONUS
    }

    private TTAdConstant() {
    }
}
