/*
 * Exposes the app-unusable check id through the interface, equal to CheckMarketStandardUtil's
 * constant 0.
 */
package com.talratra.guang.standard;

/**
 * 合规检查项
 */
public interface StandardComponent {

    int APP_UNUSABLE = CheckMarketStandardUtil.STANDARD_APP_UNUSABLE;
}
