/*
 * Sets up the global Universal Image Loader and holds its shared display options.
 * initImageLoaderConfig must run before images are loaded. It stores files under
 * BaseConstants.Path.IMAGE_CACHE_PATH with names built from the URI hash and its last path
 * segment, and uses a downloader that returns null for unreadable local files. It then applies
 * FileUtil.hideMedia to that directory.
 */
package com.talratra.guang.base.net.imageLoader;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.talratra.guang.base.common.BaseConstants;
import com.talratra.guang.base.utils.FileUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import unnamed.FileNameBuilder;
import unnamed.StringAppendUtils;

public class ImageOptionUtils {
    /**
     * Shared options that keep loaded images both in memory and on disk.
     */
    public static final DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
            .cacheOnDisk(true).cacheInMemory(true).build();

    public static DisplayImageOptions getDefaultOption() {
        return defaultOptions;
    }


    /**
     * 初始化图片加载器配置
     */
    public static void initImageLoaderConfig(final Context context) {
        // The null second argument to UnlimitedDiskCache means there is no reserve cache
        // directory.
        ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(context)
                .diskCache(new UnlimitedDiskCache(new File(BaseConstants.Path.IMAGE_CACHE_PATH), null, new
                        HashCodeFileNameGenerator() {
                                @Override
                                public String generate(String imageUri) {
                                    // All null or empty URIs share the single file name
                                    // "null.jpg".
                                    if (imageUri == null || TextUtils.isEmpty(imageUri)) {
                                        return "null.jpg";
                                    }
                                    Uri uri = Uri.parse(imageUri);
                                    // When FileUtil.getExtensionName returns something other than
                                    // the whole last segment, the name is the hash, a dot and that
                                    // full segment, so .../img/pic.png becomes <hash>.pic.png.
                                    String segmentNail = uri.getLastPathSegment();
                                    if (segmentNail != null) {
                                        String fileter = FileUtil.getExtensionName(segmentNail);//png
                                        if (fileter != null && !fileter.equals(segmentNail)) {
                                            return FileNameBuilder.build(new StringBuilder(), super.generate(imageUri), ".", segmentNail);
                                        }
                                    }
                                    // A URI without a usable segment or extension gets <hash>.jpg,
                                    // where super.generate returns the URI's hashCode as text.
                                    return StringAppendUtils.appendTwo(new StringBuilder(), super.generate(imageUri), ".jpg");
                                }
                            }
                ))
                .imageDownloader(new BaseImageDownloader(context) {
                    @Override
                    public InputStream getStreamFromFile(String imageUri, Object extra) {
                        // An IOException while opening a local file yields null instead of
                        // propagating.
                        try {
                            return super.getStreamFromFile(imageUri, extra);
                        } catch (IOException e) {
                            return null;
                        }
                    }
                })
                .build();
        // Registers the configuration with the ImageLoader singleton.
        ImageLoader.getInstance().init(configuration);
        FileUtil.hideMedia(BaseConstants.Path.IMAGE_CACHE_PATH);
    }
}
