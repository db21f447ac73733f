/*
 * Plain record of one shown material: its source, position type, resource ID and time.
 */
package com.talratra.guang.adcore.ad.material.repo.db;

/**
 * 展示过的素材
 */
public class MaterialInfo {

    public String sourceType;
    public int positionType;
    public String resourceId;
    public long time;
}
