/*
 * Abstract base for listeners of the CSJ server-to-server bidding response. It keeps the loader
 * that started the bid so that subclasses can act on that loader when the response arrives.
 */
package com.talratra.guang.adsource.csjsource;

import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;
import com.talratra.guang.base.net.ICommonRequestListener;

/**
 * 穿山甲 S2S 竞价请求的回调，持有发起竞价的加载器
 */
public abstract class CsjBiddingCallback implements ICommonRequestListener<CSJS2SBiddingBean.Resp> {

    public final CsjBaseLoader loader;

    public CsjBiddingCallback(CsjBaseLoader loader) {
        this.loader = loader;
    }
}
