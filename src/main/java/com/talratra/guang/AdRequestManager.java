package com.talratra.guang;

/**
 * 广告结果行为处理器链的持有者，交给处理器的每次处理都带着它
 */
public class AdRequestManager {
}
