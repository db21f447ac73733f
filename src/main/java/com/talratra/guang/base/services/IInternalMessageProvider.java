/*
 * Internal message contract: the InternalMessage operations plus an init step taking the
 * Application.
 */
package com.talratra.guang.base.services;

import android.app.Application;

import com.talratra.guang.base.services.function.InternalMessage;

/**
 * 站内信
 */
public interface IInternalMessageProvider extends InternalMessage {

    void init(Application application);
}
