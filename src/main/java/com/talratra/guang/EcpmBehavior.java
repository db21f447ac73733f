/*
 * Declares a listener that receives an ECPM amount as a BigDecimal.
 */
package com.talratra.guang;

import java.math.BigDecimal;

/**
 * 开屏、视频广告的 ECPM 行为
 */
public interface EcpmBehavior {

    interface EcpmListener {
        void onEcpm(BigDecimal ecpm);
    }
}
