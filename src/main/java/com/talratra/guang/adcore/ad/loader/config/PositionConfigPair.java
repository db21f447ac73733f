/*
 * Holds one mapping in two shapes: productId and positionId, or key and value. Only one pair is
 * filled for a given source.
 */
package com.talratra.guang.adcore.ad.loader.config;

/**
 * 产品位到广告位的对应：服务器下发为 productId / positionId，本地预置为 key / value
 */
public class PositionConfigPair {

    public String productId;
    public String positionId;
    public String key;
    public String value;
}
