package com.talratra.guang.pack.view.banner_render;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 广告自带视图的尺寸调整方式：0 按容器宽度定高，1 按素材比例缩放素材视图
 */
@IntDef({0, 1})
@Retention(RetentionPolicy.SOURCE)
public @interface VideoMode {
}
