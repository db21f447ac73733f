/*
 * Receives WeChat SDK callbacks. It builds an IWXAPI with the configured app id and hands each
 * incoming intent to it, both at creation and on a new intent. Responses go to the registered
 * IWeChatProvider together with tempFrom, and the activity then finishes. Requests are ignored and
 * the activity closes.
 */
package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.talratra.guang.adcore.core.YGSdk;
import com.talratra.guang.base.services.IWeChatProvider;
import com.talratra.guang.base.services.ModuleProvider;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信授权与支付的回调页：把结果交给微信模块后关闭
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /** 发起授权的来源，回调时原样交回 */
    public static int tempFrom;

    public IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The third argument is the SDK's checkSignature flag, passed as false.
        api = WXAPIFactory.createWXAPI(this, YGSdk.getParams().getWxAppId(), false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in line with the intent just handled when the activity is
        // reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // tempFrom is static, so the caller must set it before starting authorization; with no
        // provider registered the response is dropped, but the activity still finishes.
        IWeChatProvider provider = ModuleProvider.getProvider(IWeChatProvider.class);
        if (provider != null) {
            provider.notifyOnResp(tempFrom, resp);
        }
        finish();
    }
}
