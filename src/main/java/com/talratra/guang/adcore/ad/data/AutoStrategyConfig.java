/*
 * Models the automated ad strategy configuration as two lists of strategy tables. Each table holds
 * a position type, an id, a url and a list of items; each item is a bid price band with a platform
 * list and a list of eCPM intervals carrying probabilities. All four types implement value
 * equality and hash codes field by field: prime 59, 43 for a null field, and lists compared
 * element by element in order. Nothing here validates ranges or probabilities; the objects only
 * carry what is set on them.
 */
package com.talratra.guang.adcore.ad.data;

import java.util.ArrayList;
import java.util.List;

/**
 * 自动化广告策略配置
 */
public class AutoStrategyConfig {

    public static final int AUTO_CONFIG = 5;
    public static final int MANUAL_CONFIG = 2;
    /**
     * Null when never set; equals and hashCode treat null as its own value, so a null list and an
     * empty list are unequal.
     */
    public ArrayList<AutoStrategyConfigTables> autoStrategies;
    public ArrayList<AutoStrategyConfigTables> autoV2Strategies;

    /**
     * The class is not final, so equals also asks the other object's canEqual; a subclass that
     * overrides it can refuse equality with a plain instance, which keeps equals symmetric.
     */
    public boolean canEqual(Object other) {
        return other instanceof AutoStrategyConfig;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof AutoStrategyConfig)) return false;
        final AutoStrategyConfig other = (AutoStrategyConfig) o;
        // Calls canEqual on the other object, not on this one, so both sides must accept each
        // other.
        if (!other.canEqual((Object) this)) return false;
        final Object this$autoStrategies = this.getAutoStrategies();
        final Object other$autoStrategies = other.getAutoStrategies();
        // Null equals only null; otherwise ArrayList.equals compares elements in order, so the
        // same tables in a different order make two configs unequal.
        if (this$autoStrategies == null ? other$autoStrategies != null : !this$autoStrategies.equals(other$autoStrategies))
            return false;
        final Object this$autoV2Strategies = this.getAutoV2Strategies();
        final Object other$autoV2Strategies = other.getAutoV2Strategies();
        if (this$autoV2Strategies == null ? other$autoV2Strategies != null : !this$autoV2Strategies.equals(other$autoV2Strategies))
            return false;
        return true;
    }

    public ArrayList<AutoStrategyConfigTables> getAutoStrategies() {
        return this.autoStrategies;
    }

    public ArrayList<AutoStrategyConfigTables> getAutoV2Strategies() {
        return this.autoV2Strategies;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $autoStrategies = this.getAutoStrategies();
        // Each field folds in as result * 59 plus its hash, with 43 for null; with both lists null
        // this gives (1*59+43)*59+43 = 6061.
        result = result * PRIME + ($autoStrategies == null ? 43 : $autoStrategies.hashCode());
        final Object $autoV2Strategies = this.getAutoV2Strategies();
        result = result * PRIME + ($autoV2Strategies == null ? 43 : $autoV2Strategies.hashCode());
        return result;
    }

    public void setAutoStrategies(ArrayList<AutoStrategyConfigTables> autoStrategies) {
        this.autoStrategies = autoStrategies;
    }

    public void setAutoV2Strategies(ArrayList<AutoStrategyConfigTables> autoV2Strategies) {
        this.autoV2Strategies = autoV2Strategies;
    }

    @Override
    public String toString() {
        // Nested lists print through their own toString, so the whole tree appears on one line.
        return "AutoStrategyConfig(autoStrategies=" + this.getAutoStrategies() + ", autoV2Strategies=" + this.getAutoV2Strategies() + ")";
    }

    /**
     * One bid price band of a table; the class is final, so its equals needs no canEqual check.
     */
    public static final class AutoStrategyConfigItem {
        public int abscissa;
        public int bidPriceHigh;// 价格区间上限
        /**
         * No check that the low bound is at most the high bound is made anywhere in this class.
         */
        public int bidPriceLow;// 价格区间下限
        public ArrayList<EcpmInterval> autoStrategyDetails;

        public List<String> adPlatforms; // 广告平台标识

        public int getAbscissa() {
            return this.abscissa;
        }

        public List<String> getAdPlatforms() {
            return adPlatforms;
        }

        public ArrayList<EcpmInterval> getAutoStrategyDetails() {
            return this.autoStrategyDetails;
        }

        public int getBidPriceHigh() {
            return this.bidPriceHigh;
        }

        public int getBidPriceLow() {
            return this.bidPriceLow;
        }

        @Override
        public boolean equals(final Object o) {
            if (o == this) return true;
            if (!(o instanceof AutoStrategyConfigItem)) return false;
            final AutoStrategyConfigItem other = (AutoStrategyConfigItem) o;
            // The cheap int comparisons run before the list comparisons, which may walk every
            // element.
            if (this.getAbscissa() != other.getAbscissa()) return false;
            if (this.getBidPriceHigh() != other.getBidPriceHigh()) return false;
            if (this.getBidPriceLow() != other.getBidPriceLow()) return false;
            final Object this$autoStrategyDetails = this.getAutoStrategyDetails();
            final Object other$autoStrategyDetails = other.getAutoStrategyDetails();
            if (this$autoStrategyDetails == null ? other$autoStrategyDetails != null : !this$autoStrategyDetails.equals(other$autoStrategyDetails))
                return false;
            final Object this$adPlatforms = this.getAdPlatforms();
            final Object other$adPlatforms = other.getAdPlatforms();
            if (this$adPlatforms == null ? other$adPlatforms != null : !this$adPlatforms.equals(other$adPlatforms))
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            // Ints are added directly; e.g. abscissa 1, high 10, low 0 with both lists null gives
            // ((((1*59+1)*59+10)*59+0)*59+43)*59+43 = 729098030.
            result = result * PRIME + this.getAbscissa();
            result = result * PRIME + this.getBidPriceHigh();
            result = result * PRIME + this.getBidPriceLow();
            // A list's hash depends on element order and on each element's own hashCode, so nested
            // intervals feed into this item's hash.
            final Object $autoStrategyDetails = this.getAutoStrategyDetails();
            result = result * PRIME + ($autoStrategyDetails == null ? 43 : $autoStrategyDetails.hashCode());
            final Object $adPlatforms = this.getAdPlatforms();
            result = result * PRIME + ($adPlatforms == null ? 43 : $adPlatforms.hashCode());
            return result;
        }

        public void setAbscissa(int abscissa) {
            this.abscissa = abscissa;
        }

        public void setAdPlatforms(List<String> adId) {
            this.adPlatforms = adId;
        }

        /**
         * Stores the caller's list itself, so later edits to that list change this item and its
         * hash.
         */
        public void setAutoStrategyDetails(ArrayList<EcpmInterval> autoStrategyDetails) {
            this.autoStrategyDetails = autoStrategyDetails;
        }

        public void setBidPriceHigh(int bidPriceHigh) {
            this.bidPriceHigh = bidPriceHigh;
        }

        public void setBidPriceLow(int bidPriceLow) {
            this.bidPriceLow = bidPriceLow;
        }

        @Override
        public String toString() {
            return "AutoStrategyConfig.AutoStrategyConfigItem(abscissa=" + this.getAbscissa() + ", bidPriceHigh=" + this.getBidPriceHigh() + ", bidPriceLow=" + this.getBidPriceLow() + ", autoStrategyDetails=" + this.getAutoStrategyDetails() + ", adPlatforms=" + this.getAdPlatforms() + ")";
        }
    }

    /**
     * 各个 ecpm 区间的概率
     */
    public static class EcpmInterval {
        public int ecpmGapHigh;
        public int ecpmGapLow;
        public double probability;
        public int ordinate;

        /**
         * Explicit no-argument constructor; the fields start at 0 and 0.0.
         */
        public EcpmInterval() {
        }

        /**
         * EcpmInterval is not final, so its equals checks the other side's canEqual in the same
         * way as the outer class.
         */
        public boolean canEqual(Object other) {
            return other instanceof EcpmInterval;
        }

        @Override
        public boolean equals(final Object o) {
            if (o == this) return true;
            if (!(o instanceof EcpmInterval)) return false;
            final EcpmInterval other = (EcpmInterval) o;
            if (!other.canEqual((Object) this)) return false;
            if (this.getEcpmGapHigh() != other.getEcpmGapHigh()) return false;
            if (this.getEcpmGapLow() != other.getEcpmGapLow()) return false;
            // Uses Double.compare rather than ==, so NaN equals NaN and 0.0 differs from -0.0,
            // which keeps equals consistent with the hash below.
            if (Double.compare(this.getProbability(), other.getProbability()) != 0) return false;
            if (this.getOrdinate() != other.getOrdinate()) return false;
            return true;
        }

        public int getEcpmGapHigh() {
            return this.ecpmGapHigh;
        }

        public int getEcpmGapLow() {
            return this.ecpmGapLow;
        }

        public int getOrdinate() {
            return this.ordinate;
        }

        public double getProbability() {
            return this.probability;
        }

        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + this.getEcpmGapHigh();
            result = result * PRIME + this.getEcpmGapLow();
            final long $probability = Double.doubleToLongBits(this.getProbability());
            // Folds the 64-bit pattern of probability into an int by xoring its high and low
            // halves, as Double.hashCode does; e.g. 0.0 contributes 0, while 1.0 (bits
            // 0x3FF0000000000000) contributes 0x3FF00000.
            result = result * PRIME + (int) ($probability >>> 32 ^ $probability);
            result = result * PRIME + this.getOrdinate();
            return result;
        }

        public void setEcpmGapHigh(int ecpmGapHigh) {
            this.ecpmGapHigh = ecpmGapHigh;
        }

        public void setEcpmGapLow(int ecpmGapLow) {
            this.ecpmGapLow = ecpmGapLow;
        }

        public void setOrdinate(int ordinate) {
            this.ordinate = ordinate;
        }

        public void setProbability(double probability) {
            this.probability = probability;
        }

        @Override
        public String toString() {
            return "AutoStrategyConfig.EcpmInterval(ecpmGapHigh=" + this.getEcpmGapHigh() + ", ecpmGapLow=" + this.getEcpmGapLow() + ", probability=" + this.getProbability() + ", ordinate=" + this.getOrdinate() + ")";
        }
    }

    /**
     * One strategy table for a position type, with its id, url and ordered list of price band
     * items; the class is final, so equals skips canEqual.
     */
    public static final class AutoStrategyConfigTables {
        public ArrayList<AutoStrategyConfigItem> adAutoStrategyTables;

        public String autoStrategyId;// 自动化广告策略的id

        public int adPositionType;

        public String url;

        public void setAdAutoStrategyTables(ArrayList<AutoStrategyConfigItem> adAutoStrategyTables) {
            this.adAutoStrategyTables = adAutoStrategyTables;
        }

        public void setAdPositionType(int adPositionType) {
            this.adPositionType = adPositionType;
        }

        public void setAutoStrategyId(String autoStrategyId) {
            this.autoStrategyId = autoStrategyId;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public boolean equals(final Object o) {
            if (o == this) return true;
            if (!(o instanceof AutoStrategyConfigTables)) return false;
            final AutoStrategyConfigTables other = (AutoStrategyConfigTables) o;
            // The position type is compared first as the cheap check; then the item list, id and
            // url are compared, each treating null as equal only to null.
            if (this.getAdPositionType() != other.getAdPositionType()) return false;
            final Object this$adAutoStrategyTables = this.getAdAutoStrategyTables();
            final Object other$adAutoStrategyTables = other.getAdAutoStrategyTables();
            if (this$adAutoStrategyTables == null ? other$adAutoStrategyTables != null : !this$adAutoStrategyTables.equals(other$adAutoStrategyTables))
                return false;
            final Object this$autoStrategyId = this.getAutoStrategyId();
            final Object other$autoStrategyId = other.getAutoStrategyId();
            if (this$autoStrategyId == null ? other$autoStrategyId != null : !this$autoStrategyId.equals(other$autoStrategyId))
                return false;
            final Object this$url = this.getUrl();
            final Object other$url = other.getUrl();
            if (this$url == null ? other$url != null : !this$url.equals(other$url)) return false;
            return true;
        }

        public ArrayList<AutoStrategyConfigItem> getAdAutoStrategyTables() {
            return this.adAutoStrategyTables;
        }

        public int getAdPositionType() {
            return this.adPositionType;
        }

        public String getAutoStrategyId() {
            return this.autoStrategyId;
        }

        public String getUrl() {
            return this.url;
        }

        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            // The hash uses the same fields as equals, so equal tables always produce equal
            // hashes.
            result = result * PRIME + this.getAdPositionType();
            final Object $adAutoStrategyTables = this.getAdAutoStrategyTables();
            result = result * PRIME + ($adAutoStrategyTables == null ? 43 : $adAutoStrategyTables.hashCode());
            final Object $autoStrategyId = this.getAutoStrategyId();
            result = result * PRIME + ($autoStrategyId == null ? 43 : $autoStrategyId.hashCode());
            final Object $url = this.getUrl();
            result = result * PRIME + ($url == null ? 43 : $url.hashCode());
            return result;
        }

        @Override
        public String toString() {
            return "AutoStrategyConfig.AutoStrategyConfigTables(adAutoStrategyTables=" + this.getAdAutoStrategyTables() + ", autoStrategyId=" + this.getAutoStrategyId() + ", adPositionType=" + this.getAdPositionType() + ", url=" + this.getUrl() + ")";
        }
    }
}
