/*
 * Keeps auto-strategy tables available: it reads protobuf strategy files cached under an
 * AutoConfig directory and matches strategy ids against the in-memory config from AdConfigCache.
 * The two entry points hand the caller a table list right away, with cached items attached where
 * found. They then ask the AutoStrategyManager requester to download the ids that have no items.
 * After a download, loadCachedStrategy parses the file and pushes the converted tables into
 * AdConfigCache, or asks for a prefetch when parsing gives nothing. setRequester must be called
 * before any download or prefetch path runs.
 */
package com.talratra.guang.adcore.ad.controller;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.AutoStrategyConfig;
import com.talratra.guang.adcore.ad.data.AutoStrategyConverter;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;
import com.talratra.guang.adcore.ad.loader.ICallback;
import com.talratra.guang.adcore.ad.loader.cache.AdConfigCache;
import com.talratra.guang.adcore.core.YGSdk;
import com.talratra.guang.base.net.ICommonRequestListener;
import com.talratra.guang.base.utils.FileUtil;
import com.talratra.guang.base.utils.log.LogUtils;
import com.talratra.guang.base.utils.thread.ThreadUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;

import unnamed.LatchAwaitTask;

/**
 * 自动策略缓存管理类
 */
public class AutoStrategyCacheManager {

    public static AutoStrategyCacheManager instance;
    public final Context context;
    public AutoStrategyManager requester;
    public AutoStrategyCacheManager(Context context) {
        this.context = context;
    }

    /**
     * Lazy singleton without locking, built on the SDK application context.
     */
    public static AutoStrategyCacheManager getInstance() {
        if (instance == null) {
            Context appContext = YGSdk.getApplication();
            instance = new AutoStrategyCacheManager(appContext);
        }
        return instance;
    }

    /**
     * Returns null, not a File, when the cache file is missing or unreadable.
     */
    public File getReadableFile(String autoStrategyId) {
        File file = getCacheFile(autoStrategyId);
        return file.exists() && file.canRead() ? file : null;
    }

    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy readStrategy(String strategyId) throws IOException {
        // A missing or unreadable file yields null. A file that is present but malformed throws
        // IOException from parseStrategyFile.
        File file = getCacheFile(strategyId);
        if (!file.exists() || !file.canRead()) {
            return null;
        }
        // 从文件中解析 Protobuf 数据
        return parseStrategyFile(file);
    }

    /**
     * 通过autoStrategyId从缓存中获取策略表
     */
    public final ArrayList<AutoStrategyConfig.AutoStrategyConfigItem> findStrategyItems(AutoStrategyConfig autoStrategyConfig, String autoStrategyId) {
        // V2 strategies are searched before the older list, so when an id appears in both, the V2
        // tables win. The result is null when the id is absent and may be an empty list when the
        // id is present without tables, and callers treat these two cases differently.
        // autoStrategyId must be non-null because equals is called on it.
        if (autoStrategyConfig == null ) {
            return null;
        }
        if (autoStrategyConfig.getAutoV2Strategies() != null && autoStrategyConfig.getAutoV2Strategies().size() > 0) {
            for (AutoStrategyConfig.AutoStrategyConfigTables item : autoStrategyConfig.getAutoV2Strategies()) {
                if (autoStrategyId.equals(item.getAutoStrategyId())) {
                    return item.getAdAutoStrategyTables();
                }
            }
        }
        if (autoStrategyConfig.getAutoStrategies() != null && autoStrategyConfig.getAutoStrategies().size() > 0) {
            for (AutoStrategyConfig.AutoStrategyConfigTables item : autoStrategyConfig.getAutoStrategies()) {
                if (autoStrategyId.equals(item.getAutoStrategyId())) {
                    return item.getAdAutoStrategyTables();
                }
            }
        }
        return null;
    }
    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy parseStrategyFile(File file) throws IOException {
        // Parses the whole file as a single AdAutoStrategy protobuf message.
        return AdAutoStrategyProto.AdAutoStrategy.parseFrom(new FileInputStream(file));
    }

    public void setRequester(AutoStrategyManager requester) {
        this.requester = requester;
    }

    /**
     * Creating the AutoConfig directory is a side effect of every lookup. The strategy id is used
     * directly as the file name.
     */
    public File getCacheFile(String autoStrategyId){
        File fileDir = FileUtil.getFileDir(context,null);
        File cacheDir = new File(fileDir,"AutoConfig");
        if(!cacheDir.exists()){
            cacheDir.mkdirs();
        }
        return new File(cacheDir, autoStrategyId);
    }

    /**
     * Returns false for null, for a missing file, or when deletion fails or throws.
     */
    public boolean deleteFile(File file) {
        if(file == null || !file.exists()){
            return false;
        }
        try {
            return file.delete();
        } catch (Exception e) {
            LogUtils.logw(null,"删除文件异常："+file.getAbsoluteFile());
            return false;
        }
    }

    /**
     * 解析下发的自动策略配置，缓存中没有策略表的重新下载
     * @param autoStrategyConfigBean1
     * @param callback1
     */
    @WorkerThread
    public void parseStrategyTables(JSONArray autoStrategyConfigBean1, ICallback<List<AutoStrategyConfig.AutoStrategyConfigTables>> callback1) {
        // Null or empty input gives the callback null, and the callback may be null only in that
        // case, because later it is used without a check. Each JSON element is parsed with
        // fastjson. For example, with three ids where one has cached items, one has an empty
        // cached list and one is unknown, tables holds three entries and two are queued for
        // download.
        if(autoStrategyConfigBean1 == null || autoStrategyConfigBean1.length() == 0){
            if(callback1!= null){
                callback1.onResult(null);
            }
            return;
        }
        ArrayList<AutoStrategyConfig.AutoStrategyConfigTables> needDownStrategyList = new ArrayList<>();
        List<AutoStrategyConfig.AutoStrategyConfigTables> tables = new ArrayList<>();
        AutoStrategyConfig autoStrategyConfigBeans = AdConfigCache.getAutoStrategyConfigBean();

        for (int i = 0; i < autoStrategyConfigBean1.length(); i ++){
            AutoStrategyConfig.AutoStrategyConfigTables temStrategy = JSON.parseObject(autoStrategyConfigBean1.optJSONObject(i).toString(), AutoStrategyConfig.AutoStrategyConfigTables.class);
            ArrayList<AutoStrategyConfig.AutoStrategyConfigItem> autoStrategyConfigItems = findStrategyItems(autoStrategyConfigBeans, temStrategy.getAutoStrategyId());

            if (autoStrategyConfigItems == null  || autoStrategyConfigItems.size() <= 0) {
                if(autoStrategyConfigItems == null){
                    LogUtils.logd("ygsdk_AUTO_STG","自动策略配置："+temStrategy.getAutoStrategyId()+"，没有缓存配置，需要下载");
                } else {
                    LogUtils.logd("ygsdk_AUTO_STG","自动策略配置："+temStrategy.getAutoStrategyId()+"，有缓存,但表是空的，重新下载看看");
                }
                //有策略id，但策略表为空
                needDownStrategyList.add(temStrategy);
            } else{
                //有策略表
                temStrategy.setAdAutoStrategyTables(autoStrategyConfigItems);
            }
            tables.add(temStrategy);
        }

        // The callback runs before any download starts, so entries still being fetched reach the
        // caller without tables. Downloaded data later lands in AdConfigCache rather than in this
        // list.
        callback1.onResult(tables);
        if(needDownStrategyList.size() > 0){
            fetchMissingStrategies(tables, needDownStrategyList);
        }
    }

    /**
     * 检查已有的自动策略配置，缓存中没有策略表的重新下载
     * @param autoStrategyConfigBean1
     * @param callback1
     */
    @WorkerThread
    public void checkCachedStrategies(ArrayList<AutoStrategyConfig.AutoStrategyConfigTables> autoStrategyConfigBean1, ICallback<List<AutoStrategyConfig.AutoStrategyConfigTables>> callback1) {
        // Works like parseStrategyTables, but it reuses the caller's objects and changes them in
        // place. Empty input gives an empty list instead of null.
        if(autoStrategyConfigBean1 == null || autoStrategyConfigBean1.size() == 0){
            if(callback1!= null){
                callback1.onResult(new ArrayList<>());
            }
            return;
        }
        ArrayList<AutoStrategyConfig.AutoStrategyConfigTables> needDownStrategyList = new ArrayList<>();
        List<AutoStrategyConfig.AutoStrategyConfigTables> tables = new ArrayList<>();

        AutoStrategyConfig autoStrategyConfigBeans = AdConfigCache.getAutoStrategyConfigBean();

        for (int i = 0; i < autoStrategyConfigBean1.size(); i ++){
            AutoStrategyConfig.AutoStrategyConfigTables temStrategy = autoStrategyConfigBean1.get(i);
            ArrayList<AutoStrategyConfig.AutoStrategyConfigItem> autoStrategyConfigItems = findStrategyItems(autoStrategyConfigBeans, temStrategy.getAutoStrategyId());

            if (autoStrategyConfigItems == null  || autoStrategyConfigItems.size() <= 0) {
                if(autoStrategyConfigItems == null){
                    LogUtils.logd("ygsdk_AUTO_STG","自动策略配置："+temStrategy.getAutoStrategyId()+"，没有缓存配置，需要下载 ");
                } else {
                    LogUtils.logd("ygsdk_AUTO_STG","自动策略配置："+temStrategy.getAutoStrategyId()+"，有缓存,但表是空的，重新下载看看");
                }
                //有策略id，但策略表为空
                needDownStrategyList.add(temStrategy);
            } else{
                //有策略表
                temStrategy.setAdAutoStrategyTables(autoStrategyConfigItems);
            }
            tables.add(temStrategy);
        }

        callback1.onResult(tables);
        if(needDownStrategyList.size() > 0){
            fetchMissingStrategies(tables, needDownStrategyList);
        }
    }

    public void updateCache(AutoStrategyConfig.AutoStrategyConfigTables item) {
        AdConfigCache.updateFlashCache(item);
    }

    /**
     * Runs after a download succeeds. Only a parsed strategy with at least one table is converted,
     * gets the download url, and is stored in AdConfigCache. A read exception, a missing file or
     * an empty table list all fall back to requester.prefetchConfig.
     */
    public void loadCachedStrategy(String strategyId, String url) {
        AdAutoStrategyProto.AdAutoStrategy strategy = null;
        try {
            strategy = readStrategy(strategyId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(strategy != null && strategy.getAdAutoStrategyTablesList() != null && strategy.getAdAutoStrategyTablesList().size() > 0){
            AutoStrategyConfig.AutoStrategyConfigTables configTables = AutoStrategyConverter.toConfigTables(strategy);
            configTables.setUrl(url);
            AdConfigCache.updateAutoStrategyConfigItem(configTables);
        }else {
            LogUtils.logw("ygsdk_AUTO_STG","自动策略缓存解析失败,可能是缓存文件已损坏，删除并重新下载配置："+strategyId);
            requester.prefetchConfig(strategyId, url);
        }

    }

    /**
     * The latch starts at one count per queued entry. Each entry counts down once: at once if it
     * already carries tables, or when its download succeeds or fails. The latch and start time are
     * handed to LatchAwaitTask on the global worker thread, so this method itself does not block.
     */
    public final void fetchMissingStrategies(List<AutoStrategyConfig.AutoStrategyConfigTables> configTables, List<AutoStrategyConfig.AutoStrategyConfigTables> needDownStrategyList) {
        if(needDownStrategyList.size() == 0){
            return;
        }
        final CountDownLatch latch = new CountDownLatch(needDownStrategyList.size());
        long starTime = System.currentTimeMillis();
        for (AutoStrategyConfig.AutoStrategyConfigTables value : needDownStrategyList) {
            String url = value.getUrl();
            String strategyId = value.getAutoStrategyId();
            // Entries from both callers are already in configTables, so this only adds entries
            // when the method is called with other lists.
            if (!configTables.contains(value)) {
                configTables.add(value);
            }
            //有策略表
            if(value.getAdAutoStrategyTables() != null && value.getAdAutoStrategyTables().size() > 0){
                latch.countDown();
                continue;
            }
            //没有策略表，需要下载
            requester.downloadConfig(strategyId,url, new ICommonRequestListener<String>(){
                @Override
                public void onSuccess(String t) {
                    // Counting down before parsing means a slow or failing load never holds the
                    // latch.
                    latch.countDown();
                    loadCachedStrategy(strategyId,url);

                }

                @Override
                public void onFail(String errorMsg) {
                    latch.countDown();
                }
            });
        }

        ThreadUtils.runInGlobalWorkThread(new LatchAwaitTask(latch,starTime));
    }
}
