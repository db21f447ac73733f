/*
 * The image cache path is computed once, when Path is first loaded, by adding /ygsdk/image_cache
 * to the external storage root.
 */
package com.talratra.guang.base.common;

import android.os.Environment;

/**
 * SDK 公共常量
 */
public class BaseConstants {

    public static class Path {
        /**
         * 图片缓存目录
         */
        public static final String IMAGE_CACHE_PATH = Environment.getExternalStorageDirectory().getPath() + "/ygsdk/image_cache";
    }
}
