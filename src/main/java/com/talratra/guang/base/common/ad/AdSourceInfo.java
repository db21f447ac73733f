/*
 * Plain record with public fields and no checks; unset fields stay null or 0.
 */
package com.talratra.guang.base.common.ad;

/**
 * 广告源组件的登记信息：平台名、版本，以及广告源类与 loader 生成器类
 */
public class AdSourceInfo {

    public String adSourceName;
    public int versionCode;
    public String versionName;
    public Class<?> adSourceClass;
    public Class<?> adLoaderGeneratorClass;
}
