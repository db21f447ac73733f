/*
 * Bridges the strategy fetch's handler to the loader. The boolean is unboxed with null counting as
 * false and passed to resultCallback first. Only after that does the loader resume with load(),
 * and only if it has not been destroyed in the meantime.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AutoStrategyLoader;
import com.talratra.guang.adcore.core.ISimpleHandler;

/**
 * The strategy fetch answered (or timed out): the segments are settled and the deferred load of
 * the layer resumes.
 */
public final class AutoStrategyCallback implements ISimpleHandler<Boolean> {
    public final AutoStrategyLoader loader;
    public final ResultCallback resultCallback;

    public AutoStrategyCallback(AutoStrategyLoader loader, ResultCallback resultCallback) {
        this.loader = loader;
        this.resultCallback = resultCallback;
    }

    @Override
    public void onResult(Boolean result) {
        resultCallback.onResult(result != null && result);
        if (!loader.isDestroy) {
            loader.load();
        }
    }
}
