/*
 * Registers five module provider implementations with ModuleProvider, so that later lookups by
 * interface can resolve them.
 */
package com.talratra.guang.support;

import com.talratra.guang.base.services.IAliSdkProvider;
import com.talratra.guang.base.services.IInnerBuyProvider;
import com.talratra.guang.base.services.IInternalMessageProvider;
import com.talratra.guang.base.services.ISupportProvider;
import com.talratra.guang.base.services.IWeChatProvider;
import com.talratra.guang.base.services.ModuleProvider;

public class ProviderRegistrar {
  /**
   * 注册各个provider组件，key为provider接口名，value为具体实现
   */
  public static void registerAll() {
    // 支付宝
    ModuleProvider.registerProvider(IAliSdkProvider.class.getCanonicalName(), AliSdkProviderImpl.class);

    // 内购sdk
    ModuleProvider.registerProvider(IInnerBuyProvider.class.getCanonicalName(), InnerBuyProviderImpl.class);

    // 站内信
    ModuleProvider.registerProvider(IInternalMessageProvider.class.getCanonicalName(), InternalMessageProviderImpl.class);

    // 用户隐私协议管理类
    ModuleProvider.registerProvider(ISupportProvider.class.getCanonicalName(), SupportProviderImpl.class);

    // 微信
    ModuleProvider.registerProvider(IWeChatProvider.class.getCanonicalName(), WeChatProviderImpl.class);
  }
}
