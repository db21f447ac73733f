/*
 * Runs the multi-channel waterfall on a fixed position config, building its chain with a
 * LoaderChainBuilder. Its logs are labeled with a key made from adPositionID.
 */
package com.talratra.guang.adcore.ad.loader;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import unnamed.StringBuilderFactory;
import unnamed.WaterfallAdController;

public abstract class BidStrategyLoader extends MultiChannelLoader {

    public PositionConfigBean positionConfig;

    public final String bidStrategyKey = StringBuilderFactory.newStringBuilder("ygsdk_AD_LOAD算法_").append(adPositionID).toString();

    public AdGroupParams loaderContext;

    public BidStrategyLoader(AdGroupParams params, PositionConfigBean config) {
        super(params, config);
        this.strategyName = "实时Bid算法";
        this.loaderContext = params;
        this.positionConfig = config;
        ((WaterfallAdController) channelState).waterfallName = "实时Bid算法";

        loaderChain = new LoaderChainBuilder(this, config, params, shouldUseStrategy());
    }


    @Override
    public String getLogTag() {
        return bidStrategyKey;
    }

    @Override
    public void load() {
        super.load();
    }


    @Override
    public boolean isStrategyEmpty() {
        // A null config, or one whose isEmpty is true, makes load() skip chain building, update
        // the unit bean and go straight to the next level.
        return positionConfig == null || positionConfig.isEmpty();
    }

}
