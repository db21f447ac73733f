package com.talratra.guang.adcore.ad.loader;

import com.talratra.guang.adcore.ad.data.AutoStrategyConfig;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.manager.AutoStrategyBundle;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告加载过程中的状态数据
 */
public class AdLoadState {
    
    /**
     * ECPM 区间策略配置
     */
    public AutoStrategyConfig.EcpmInterval ecpmInterval;
    
    /**
     * 优先级
     */
    public int priority;
    
    /**
     * 管理器入口对象
     */
    public AutoStrategyBundle.AdPoolManagerEntry manager;
    
    /**
     * 广告加载器
     */
    public AdLoader adLoader;
    
    /**
     * 加载标记
     */
    public final AtomicBoolean loading = new AtomicBoolean(false);
    
    /**
     * 广告位配置
     */
    public PositionConfigBean.PositionConfigItem positionConfig;
}
