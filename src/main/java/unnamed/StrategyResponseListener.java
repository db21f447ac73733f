/*
 * Handles a strategy config response in one of two formats, chosen by kind. Kind 0 receives a
 * protobuf file response, converts it to an AutoStrategyConfig, refreshes the store's cache with
 * each v1 table, and passes the v2 tables to checkCachedStrategies. Any other kind receives a JSON
 * object: its "flash" array is parsed with fastjson into the v2 table list, and its "addr" array
 * goes to parseStrategyTables. In both cases, an ArpuCallback wrapping the tables, the config and
 * the outer listener is handed to the store.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.talratra.guang.adcore.ad.controller.AutoStrategyManager;
import com.talratra.guang.adcore.ad.data.AutoStrategyConfig;
import com.talratra.guang.adcore.ad.data.AutoStrategyLogFormatter;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StrategyResponseListener implements Response.Listener {
    public final AutoStrategyManager adController;
    public final Response.Listener listener;
    public final int kind;

    public StrategyResponseListener(AutoStrategyManager adController, Response.Listener listener, int kind) {
        this.kind = kind;
        this.adController = adController;
        this.listener = listener;
    }

    @Override
    public final void onResponse(Object response) {
        switch (kind) {
            case 0: {
                final AutoStrategyManager manager = adController;
                final Response.Listener callback = listener;
                final AdAutoStrategyFileProto.AdAutoStrategyFileResponse fileResponse = (AdAutoStrategyFileProto.AdAutoStrategyFileResponse) response;
                final AutoStrategyConfig autoStrategyConfig = AutoStrategyLogFormatter.toConfig(fileResponse);
                // strategies holds only the v1 entries; the v2 entries go to checkCachedStrategies
                // together with the callback.
                final ArrayList<AutoStrategyConfig.AutoStrategyConfigTables> strategies = new ArrayList<>();
                ArrayList<AutoStrategyConfig.AutoStrategyConfigTables> autoStrategies = autoStrategyConfig.getAutoStrategies();
                // The copy gives the ArpuCallback its own list of the v1 tables, separate from the
                // config's list.
                strategies.addAll(autoStrategies);
                for (final AutoStrategyConfig.AutoStrategyConfigTables tables : autoStrategies) {
                    manager.strategyStore.updateCache(tables);
                }
                ArrayList<AutoStrategyConfig.AutoStrategyConfigTables> autoV2Strategies = autoStrategyConfig.getAutoV2Strategies();
                final ArpuCallback listener = new ArpuCallback(strategies, autoStrategyConfig, callback);
                manager.strategyStore.checkCachedStrategies(autoV2Strategies, listener);
                return;
            }
            default: {
                final AutoStrategyManager manager = adController;
                final Response.Listener callback = listener;
                JSONObject result = (JSONObject) response;
                final AutoStrategyConfig autoStrategyConfig = new AutoStrategyConfig();
                final ArrayList<AutoStrategyConfig.AutoStrategyConfigTables> strategies = new ArrayList<>();
                // The same list object is filled with the flash entries below and is then given to
                // the ArpuCallback.
                autoStrategyConfig.setAutoV2Strategies(strategies);
                final JSONArray flashArray = result.optJSONArray("flash");
                strategies.addAll(JSON.parseArray(flashArray.toString(), AutoStrategyConfig.AutoStrategyConfigTables.class));
                final JSONArray addrArray = result.optJSONArray("addr");
                // The callback comes before the config here, the reverse of the kind 0 case, which
                // selects a different ArpuCallback constructor.
                final ArpuCallback listener = new ArpuCallback(strategies, callback, autoStrategyConfig);
                manager.strategyStore.parseStrategyTables(addrArray, listener);
            }
        }
    }
}
