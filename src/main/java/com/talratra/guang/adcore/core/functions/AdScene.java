/*
 * Gives callers one shared entry point for ad cache queries and for watching the high-eCPM pool.
 * Each call is passed straight to AdCacheSelector or to the AdHighEcpmPoolLoader singleton, so
 * this class holds no ad state of its own.
 */
package com.talratra.guang.adcore.core.functions;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.cache.ValidCache;
import com.talratra.guang.adcore.ad.loader.AdCacheSelector;
import com.talratra.guang.adcore.ad.loader.AdHighEcpmPoolLoader;
import com.talratra.guang.adcore.core.listeners.ResultCallback;

import java.util.ArrayList;
import java.util.List;

public class AdScene {

    /**
     * The holder class is initialised on first access, so the shared instance is built lazily and
     * exactly once by the JVM class-loading rules.
     */
    public static AdScene getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public AdScene() {
        new ArrayList<>();
    }

    public static final class InstanceHolder {
        public static final AdScene INSTANCE = new AdScene();
    }

    /**
     * Whatever the selector returns for positionId and num is handed back unchanged, with no
     * filtering or copying here.
     */
    public List<ValidCache> queryAdCache(@NonNull String positionId, int num) {
        return AdCacheSelector.getValidCaches(positionId, num);
    }

    public void addHighEcpmPoolObserver(ResultCallback<ValidCache> listener) {
        AdHighEcpmPoolLoader.getInstance().addListener(listener);
    }

    /**
     * The result is the loader's answer, so a listener that was never added is reported as the
     * loader reports it.
     */
    public boolean removeObserver(ResultCallback<ValidCache> listener) {
        return AdHighEcpmPoolLoader.getInstance().removeListener(listener);
    }
}
