/*
 * Looks up module services by interface: registration maps a name to an implementation class, and
 * the first getProvider call creates that class, initializes it if it extends BaseModuleProvider,
 * and caches it. init must run before that first lookup, or the cached instance stays
 * uninitialized for good.
 */
package com.talratra.guang.base.services;

import android.app.Application;

import com.talratra.guang.base.services.base.BaseModuleProvider;
import com.talratra.guang.base.utils.log.LogUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 模块服务注册中心：key 为 provider 接口的类名，value 为实现类。
 * 实现类在第一次获取时创建，BaseModuleProvider 的子类随即以 init 传入的 Application 初始化。
 */
public class ModuleProvider {

    /**
     * Keys must be the interface's canonical name, as getProvider builds it; for a nested
     * interface that is Outer.Inner with a dot.
     */
    public static final Map<String, Class<?>> providerClasses = new ConcurrentHashMap<>();

    public static final Map<String, Object> providers = new ConcurrentHashMap<>();

    public static Application application;

    public static void init(Application app) {
        application = app;
    }

    /**
     * 注册实现类；再次注册同一接口时替换实现，已创建的实例随之作废
     */
    public static void registerProvider(String interfaceName, Class<?> providerClass) {
        providerClasses.put(interfaceName, providerClass);
        providers.remove(interfaceName);
    }

    /**
     * 获取 provider 实例；未注册或无法创建时返回 null
     */
    @SuppressWarnings("unchecked")
    public static <T> T getProvider(Class<T> providerInterface) {
        String name = providerInterface.getCanonicalName();
        Object provider = providers.get(name);
        // Fast path without the lock; the second lookup inside the lock stops two threads from
        // both creating an instance.
        if (provider != null) {
            return (T) provider;
        }
        synchronized (ModuleProvider.class) {
            provider = providers.get(name);
            if (provider == null) {
                Class<?> providerClass = providerClasses.get(name);
                if (providerClass == null) {
                    LogUtils.logw(null, "没有注册的provider：" + name);
                    return null;
                }
                try {
                    // Needs an accessible no-argument constructor; on failure nothing is cached,
                    // so the next call tries again.
                    provider = providerClass.newInstance();
                } catch (Exception e) {
                    LogUtils.loge(null, "创建provider失败：" + name + " " + e);
                    return null;
                }
                if (provider instanceof BaseModuleProvider && application != null) {
                    ((BaseModuleProvider) provider).init(application);
                }
                providers.put(name, provider);
            }
        }
        return (T) provider;
    }
}
