package com.talratra.guang.pack.view.banner_render;

/**
 * 大图渲染的基类
 */
public abstract class BaseBannerRender implements IBannerRender {
}
