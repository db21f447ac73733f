/*
 * A mutable record of one cached ad: its placement, its source, its price, its priority and when
 * it was cached. Equality and hashing use all five fields, so two instances holding the same
 * values compare equal and land in the same hash bucket. Changing a field after the object has
 * been used as a HashSet element or HashMap key means that entry can no longer be found.
 */
package com.talratra.guang.adcore.core.bean;

/**
 * 缓存广告源信息
 *
 */
public class CacheAdInfo {
    /**
     * 缓存广告位
     */
    public String placementId;

    /**
     * 缓存广告来源
     */
    public String sourceId;

    /**
     * 缓存广告价格
     */
    public double ecpm;

    /**
     * 缓存广告位优先级
     */
    public String priority;

    /**
     * 缓存时间
     */
    public long cacheTime;

    /**
     * equals calls this on the other object, so a subclass that overrides it to require its own
     * type makes equality fail in both directions, not just one.
     */
    public boolean canEqual(final Object other) {
        return other instanceof CacheAdInfo;
    }

    //Getter & Setter
    public String getPlacementId() {
        return this.placementId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public String getSourceId() {
        return this.sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public double getEcpm() {
        return this.ecpm;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public String getPriority() {
        return this.priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public long getCacheTime() {
        return this.cacheTime;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof CacheAdInfo)) {
            return false;
        } else {
            final CacheAdInfo other = (CacheAdInfo)o;
            if (!other.canEqual(this)) {
                return false;
            } else if (Double.compare(this.getEcpm(), other.getEcpm()) != 0) {
                return false;
            } else if (this.getCacheTime() != other.getCacheTime()) {
                return false;
            } else {
                // The three string fields are compared null-safely: two nulls match, but a null
                // and a non-null do not.
                Object this$placementId = this.getPlacementId();
                Object other$placementId = other.getPlacementId();
                if (this$placementId == null) {
                    if (other$placementId != null) {
                        return false;
                    }
                } else if (!this$placementId.equals(other$placementId)) {
                    return false;
                }

                Object this$sourceId = this.getSourceId();
                Object other$sourceId = other.getSourceId();
                if (this$sourceId == null) {
                    if (other$sourceId != null) {
                        return false;
                    }
                } else if (!this$sourceId.equals(other$sourceId)) {
                    return false;
                }

                Object this$priority = this.getPriority();
                Object other$priority = other.getPriority();
                if (this$priority == null) {
                    if (other$priority != null) {
                        return false;
                    }
                } else if (!this$priority.equals(other$priority)) {
                    return false;
                }

                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // Each field folds into the running result as result times 59 plus that field's hash.
        // Longs are reduced to int by XORing their high and low 32 bits, and a null string adds a
        // fixed 43. For example, a cacheTime of 0 contributes 0, and a null placementId adds 43
        // after the multiply.
        final int PRIME = 59;
        int result = 1;
        long $ecpm = Double.doubleToLongBits(this.getEcpm());
        result = result * PRIME + (int)($ecpm ^ $ecpm >>> 32);
        long $cacheTime = this.getCacheTime();
        result = result * PRIME + (int)($cacheTime ^ $cacheTime >>> 32);
        Object $placementId = this.getPlacementId();
        result = result * PRIME + ($placementId == null ? 43 : $placementId.hashCode());
        Object $sourceId = this.getSourceId();
        result = result * PRIME + ($sourceId == null ? 43 : $sourceId.hashCode());
        Object $priority = this.getPriority();
        result = result * PRIME + ($priority == null ? 43 : $priority.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // The output labels carry a cache prefix, such as cachePlacementId and cachePlacementEcpm,
        // so they differ from the getter names; anything reading these log lines must match these
        // labels.
        return "FillHighEcpmCacheAdLoader(cachePlacementId=" + this.getPlacementId() + ", cacheSourceId=" + this.getSourceId() + ", cachePlacementEcpm=" + this.getEcpm() + ", cachePlacementPriority=" + this.getPriority() + ", cacheTime=" + this.getCacheTime() + ")";
    }
}
