/*
 * Declares a listener through which a display's ECPM arrives as a BigDecimal.
 */
package com.talratra.guang;

import java.math.BigDecimal;

/**
 * 广告展示的 ECPM 来源
 */
public interface EcpmProvider {

    interface EcpmListener {
        void onEcpm(BigDecimal ecpm);
    }
}
