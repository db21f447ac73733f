/*
 * Abstract base for listeners of the GDT server-to-server bidding response. It keeps the loader
 * that started the bid in outer so that subclasses can act on it.
 */
package com.talratra.guang.adsource.gdtsource;

import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;
import com.talratra.guang.base.net.ICommonRequestListener;

/**
 * 广点通 S2S 竞价请求的回调，持有发起竞价的加载器
 */
public abstract class GdtBiddingCallback implements ICommonRequestListener<GDTS2SBiddingBean.Resp> {

    public final AbstractGdtLoader outer;

    public GdtBiddingCallback(AbstractGdtLoader outer) {
        this.outer = outer;
    }
}
