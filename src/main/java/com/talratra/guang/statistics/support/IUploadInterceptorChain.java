package com.talratra.guang.statistics.support;

import org.json.JSONObject;

/**
 * 客户端上报拦截器链
 */
public interface IUploadInterceptorChain {

    /**
     * 判断某一事件是否应该拦截，返回 true 表示应该被拦截，不再继续上报
     *
     * @param eventId 事件 Id
     * @param eventData 事件数据
     * @return true，应该被拦截；false，不应拦截
     */
    boolean shouldIntercept(String eventId, JSONObject eventData);

}
