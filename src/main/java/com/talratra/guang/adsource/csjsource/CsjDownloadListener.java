package com.talratra.guang.adsource.csjsource;

/**
 * 穿山甲应用下载类广告的下载监听；每个广告对象展示前都挂上一个新的实例
 */
public class CsjDownloadListener {
}
