/*
 * In-app purchase contract: the FunctionInnerBuy operations plus an init step taking the
 * Application.
 */
package com.talratra.guang.base.services;

import android.app.Application;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

/**
 * 内购
 */
public interface IInnerBuyProvider extends FunctionInnerBuy {

    void init(Application application);
}
