package com.talratra.guang.base.net;

/**
 * BaseNetController.get/post 解析响应 data 的模型基类
 */
public class BaseModel {
}
