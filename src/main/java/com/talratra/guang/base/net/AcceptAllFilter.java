/*
 * Filter that matches every request, so cancelAll with it cancels the whole queue.
 */
package com.talratra.guang.base.net;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

public class AcceptAllFilter implements RequestQueue.RequestFilter {
	@Override
	public boolean apply(Request<?> request) {
		// 取消所有请求
		return true;
	}
}
