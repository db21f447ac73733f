/*
 * Singleton that sends auto-strategy requests through AutoStrategyNetController and hands config
 * file downloads and prefetches to a ConfigFileDownloader built over the shared
 * AutoStrategyCacheManager. It wraps the caller's Volley listeners in adapter objects before each
 * request. It also keeps a readiness gate: ecpmState starts unknown, whenReady queues handlers in
 * waitingHandlers while it is unknown, and notifyHandlers drains them onto the UI thread. The
 * constructor passes this manager to the cache manager through setRequester.
 */
package com.talratra.guang.adcore.ad.controller;

import com.android.volley.Response;
import com.talratra.guang.adcore.ad.data.AutoStrategyConfig;
import com.talratra.guang.adcore.core.ISimpleHandler;
import com.talratra.guang.adcore.core.YGSdk;
import com.talratra.guang.base.net.ICommonRequestListener;
import com.talratra.guang.base.utils.log.LogUtils;
import com.talratra.guang.base.utils.thread.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.RequestErrorHandler;
import unnamed.ResponseDispatcher;
import unnamed.StrategyResponseListener;
import unnamed.HandlerResultRunnable;

/**
 * 功能：自动策略请求管理类
 */
public class AutoStrategyManager {

    /**
     * Field initializers run before this body whatever their position in the class, so
     * strategyStore and netController are already set when the downloader is built from
     * strategyStore.
     */
    public AutoStrategyManager() {
        strategyStore.setRequester(this);
        configDownloader = new ConfigFileDownloader(strategyStore);
    }

    /**
     * The holder class is initialized only on first access, so the singleton is created on the
     * first getInstance call, and JVM class initialization makes that creation happen once.
     */
    public static final class InstanceHolder {
        public static final AutoStrategyManager instance = new AutoStrategyManager();
    }

    public static AutoStrategyManager getInstance() {
        return InstanceHolder.instance;
    }

    // 策略配置文件管理
    public final AutoStrategyCacheManager strategyStore = AutoStrategyCacheManager.getInstance();
    // 自动策略网络配置请求控制器
    public final AutoStrategyNetController netController =
            new AutoStrategyNetController(YGSdk.getApplication());

    public final ConfigFileDownloader configDownloader;
    /**
     * Holds handlers queued by whenReady while the state is unknown; whenReady, removeHandler and
     * notifyHandlers all lock on this list before touching it.
     */
    public final List<ISimpleHandler<Boolean>> waitingHandlers = new ArrayList<>();

    // 初始状态：未知
    public static final int STATE_UNKNOWN = 0;
    // 已返回，结果为true
    public static final int STATE_TRUE = 1;
    // 已返回，结果为false
    public static final int STATE_FALSE = 2;
    // 当前状态：默认为未知
    public int ecpmState = STATE_UNKNOWN;
    public static final boolean DEFAULT_FLAG = false;

    // 请求自动策略
    public void fetchAutoStrategy(ICommonRequestListener<AutoStrategyConfig> callback) {
        // The success path and the error path are each wrapped in an adapter that is given this
        // manager and the caller's callback.
        netController.fetchStrategyProto(
                new ResponseDispatcher(this, callback),
                new RequestErrorHandler(this, callback)
        );
    }

    // 请求Proto文件自动策略
    public void fetchProtoStrategy(Response.Listener<AutoStrategyConfig> responseListener,
                                   Response.ErrorListener errorResponse) {
        // The proto and JSON fetches use the same StrategyResponseListener type and differ only in
        // the integer passed as its last argument.
        netController.fetchStrategyFileProto(new StrategyResponseListener(this, responseListener, 0), errorResponse);
    }

    // 请求Json自动策略
    public void fetchJsonStrategy(Response.Listener<AutoStrategyConfig> responseListener,
                                  Response.ErrorListener errorResponse) {
        netController.fetchStrategyJson(new StrategyResponseListener(this, responseListener, 1), errorResponse);
    }

    // 等待Ecpm分段配置返回后回调结果
    public void whenReady(ISimpleHandler<Boolean> handler) {
        // Once the state is known, the handler runs at once on the caller's thread with true only
        // for STATE_TRUE, so STATE_FALSE gives false.
        if (ecpmState == STATE_UNKNOWN) {
            synchronized (waitingHandlers) {
                LogUtils.logw((String) null, "等待Ecpm分段配置返回，再继续执行");
                waitingHandlers.add(handler);
            }
        } else {
            handler.onResult(ecpmState == STATE_TRUE);
        }
    }

    // 判断Ecpm分段配置是否已返回
    public boolean isReady() {
        return ecpmState != STATE_UNKNOWN;
    }

    // 删除handler
    public void removeHandler(ISimpleHandler<Boolean> handler) {
        // Removing a handler that is not queued does nothing; a removed handler is left out of the
        // next notifyHandlers.
        synchronized (waitingHandlers) {
            waitingHandlers.remove(handler);
        }
    }

    /**
     * Each queued handler gets the result through its own runnable posted to the UI thread, and
     * the list is cleared inside the same lock, so each handler is notified once; handlers queued
     * afterwards wait for a later call.
     */
    public final void notifyHandlers(boolean result) {
        synchronized (waitingHandlers) {
            if (waitingHandlers.size() > 0) {
                LogUtils.logw((String) null, "Ecpm分段配置已返回，继续执行");
            }
            for (ISimpleHandler<Boolean> handler : waitingHandlers) {
                ThreadUtils.runInUIThread(new HandlerResultRunnable(handler, result));
            }
            waitingHandlers.clear();
        }
    }

    /**
     * 预拉取远程文件
     *
     * @param key       文件标识
     * @param remoteUrl 文件远程地址
     */
    public void prefetchConfig(String key, String remoteUrl) {
        configDownloader.prefetchConfig(key, remoteUrl);
    }

    /**
     * 下载配置文件，成功后回调文件绝对路径
     *
     * @param key       文件标识
     * @param remoteUrl 文件远程地址
     * @param callback  回调
     */
    public void downloadConfig(String key, final String remoteUrl, final ICommonRequestListener<String> callback) {
        // If the file already exists the callback runs at once on the calling thread; otherwise it
        // runs on an OkHttp callback thread after the download.
        configDownloader.downloadConfig(key, remoteUrl, callback);
    }

    /**
     * 下载远程文件并保存
     *
     * @param key       本地key
     * @param remoteUrl 远程地址
     */
    public void downloadAndStore(final String key, final String remoteUrl) {
        // The downloaded path is not used: on success the cache manager is asked to load the
        // strategy by key and URL, and failures are ignored.
        configDownloader.downloadConfig(key, remoteUrl, new ICommonRequestListener<String>() {
            @Override
            public void onSuccess(String localPath) {
                // 下载成功后交给策略配置文件管理处理
                strategyStore.loadCachedStrategy(key, remoteUrl);
            }

            @Override
            public void onFail(String msg) {
            }
        });
    }
}
