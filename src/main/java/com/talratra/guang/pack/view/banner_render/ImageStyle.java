package com.talratra.guang.pack.view.banner_render;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 大图的方向：1 横图，2 竖图
 */
@IntDef({1, 2})
@Retention(RetentionPolicy.SOURCE)
public @interface ImageStyle {
}
