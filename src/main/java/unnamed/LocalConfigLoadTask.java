/*
 * Loads the preset strategy list on a worker and builds a fresh LocalConfigListState. The state is
 * then stored on the provider in one assignment, whether or not parsing worked. The outcome is
 * logged with the time elapsed since startTime. In debug builds the state is also handed to the
 * provider's presetFileHelper through a DispatchRunnable on the global work thread.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.controller.local.LocalConfigListState;
import com.talratra.guang.adcore.ad.controller.local.LocalStrategyProviderImpl;
import com.talratra.guang.adcore.ad.controller.local.PresetStrategyFile;
import com.talratra.guang.adcore.core.YGSdk;
import com.talratra.guang.base.utils.log.LogUtils;
import com.talratra.guang.base.utils.thread.ThreadUtils;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Reads the preset strategy file "{prdid}_PRE_STG" from the assets: a JSON list of items (the
 * strategy, its position type and the code ids it serves). The state swaps in only when parsed.
 */
public final class LocalConfigLoadTask implements Runnable {
    public final LocalStrategyProviderImpl provider;
    public final Context context;
    public final long startTime;

    public LocalConfigLoadTask(LocalStrategyProviderImpl provider, Context context, long startTime) {
        this.provider = provider;
        this.context = context;
        this.startTime = startTime;
    }

    @Override
    public void run() {
        String fileName = YGSdk.getPrdid() + PresetStrategyFile.PRESET_FILE_SUFFIX;
        boolean exists = false;
        LocalConfigListState state = new LocalConfigListState();
        // A missing asset makes open throw, so exists stays false and isParsedSuccess stays false.
        try (InputStream input = context.getAssets().open(fileName)) {
            exists = true;
            byte[] bytes = new byte[input.available()];
            int read = 0;
            // Fills the buffer sized by available(), stopping early at end of stream; read then
            // counts the bytes that get decoded.
            while (read < bytes.length) {
                int count = input.read(bytes, read, bytes.length - read);
                if (count < 0) {
                    break;
                }
                read += count;
            }
            List<LocalConfigListState.Item> items = JSON.parseArray(new String(bytes, 0, read, StandardCharsets.UTF_8), LocalConfigListState.Item.class);
            state.localConfigs = items;
            // A null parse result counts as failure; an empty array parses but leaves hasConfigs
            // false.
            state.isParsedSuccess = items != null;
            state.hasConfigs = items != null && !items.isEmpty();
        } catch (Exception e) {
            state.isParsedSuccess = false;
        }
        PresetStrategyFile.logParseResult(exists, state.isParsedSuccess);
        provider.localConfigState = state;
        LogUtils.logd("ygsdk_AD_LOADLOCAL", "预置策略加载耗时：" + (System.currentTimeMillis() - startTime) + "ms");
        if (YGSdk.isDebug()) {
            ThreadUtils.runInGlobalWorkThread(new DispatchRunnable(provider.presetFileHelper, state));
        }
    }
}
