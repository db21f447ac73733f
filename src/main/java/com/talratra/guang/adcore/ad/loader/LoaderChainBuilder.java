/*
 * Turns a position's config items into a waterfall chain of AdLoadState segments, each bound to an
 * AdLoader made by AdLoaderFactory. loadItems posts a DispatchRunnable with the caller's listener
 * onto the global worker thread. The other steps each take and return the chain: one segment per
 * config item, a descending ECPM sort, rank numbering, and loader building that also registers
 * each loader with the owning group. loadPosition swaps the config, and recordEvent sets the log
 * tags every step uses.
 */
package com.talratra.guang.adcore.ad.loader;

import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.config.AdConfigCenter;
import com.talratra.guang.adcore.ad.loader.config.GlobalConfigBean;
import com.talratra.guang.adcore.core.YGSdk;
import com.talratra.guang.base.utils.SceneUtil;
import com.talratra.guang.base.utils.log.LogUtils;
import com.talratra.guang.base.utils.thread.ThreadUtils;
import com.talratra.guang.base.utils.toast.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import unnamed.AdLoadListener;
import unnamed.AdLogHelper;
import unnamed.BidFilter;
import unnamed.DispatchRunnable;
import unnamed.LogAppender;
import unnamed.LoaderFilter;
import unnamed.StringBuilderFactory;

public class LoaderChainBuilder implements AdLoadListener {

    public AbstractAdLoaderStratifyGroup group;
    public AdGroupParams context;
    public boolean allowFill;
    /**
     * The chain is built from this config; loadPosition replaces it, and createFactoryParams
     * shares it with every loader.
     */
    public PositionConfigBean positionConfig;


    /**
     * Both tags stay null until recordEvent runs.
     */
    public String logTag;
    //广告层的TAG
    public String stratifyTag;

    public LoaderChainBuilder(AbstractAdLoaderStratifyGroup amm, PositionConfigBean config, AdGroupParams params, boolean allowFill) {
        // allowFill becomes the preLoad flag of every loader request.
        this.allowFill = allowFill;
        this.positionConfig = config;
        this.group = amm;
        this.context = params;
    }

    @Override
    public void loadPosition(PositionConfigBean config) {
        this.positionConfig = config;
    }

    @Override
    public void recordEvent(String logTag, String stratifyTag) {
        this.stratifyTag = stratifyTag;
        this.logTag = logTag;
    }


    @Override
    public void loadItems(@MainThread ICallback<List<AdLoadState>> listener) {
        // The work is posted to the global worker thread, so this returns before any chain is
        // built.
        ThreadUtils.runInGlobalWorkThread(new DispatchRunnable(this, listener));
    }

    public List<AdLoadState> buildItemsFromConfig() {
        ArrayList<AdLoadState> segments = new ArrayList<>();
        // positionConfig must be non-null. A null or empty item list gives an empty chain;
        // otherwise there is one segment per item, in config order.
        ArrayList<PositionConfigBean.PositionConfigItem> configs = positionConfig.getAdConfig();
        if (configs != null && configs.size() > 0) {
            for (PositionConfigBean.PositionConfigItem config : configs) {
                AdLoadState segment = new AdLoadState();
                segment.positionConfig = config;
                segments.add(segment);
            }
        }
        return segments;
    }

    /**
     * 按ecpm为分段成员生成序号
     */
    public List<AdLoadState> assignRankNumbers(List<AdLoadState> chain) {
        // 上一次遍历的ecpm
        double lastEcpm = -999;
        // With the chain sorted by ECPM descending, equal prices share a rank: 10, 10, 8 gives 1,
        // 1, 2. Only neighbouring segments are compared, and the -999 start gives the first
        // segment rank 1 unless its price equals -999.
        int priority = 0;
        for (AdLoadState segment : chain) {
            PositionConfigBean.PositionConfigItem segEntry = segment.positionConfig;
            double ecpm = segEntry.getEcpmPrice();
            if (lastEcpm != ecpm) {
                priority++;
            }
            segment.priority = priority;

            if (LogUtils.isLogEnable()) {
                LogUtils.logd(logTag, stratifyTag + "代码位[" + segEntry.getAdId() + "]，ecpm[" + ecpm + "]，生成序号：" + priority);
            }
            lastEcpm = ecpm;
        }
        return chain;
    }

    public AdLoaderFactory.LoaderRequest createFactoryParams() {
        // One request object is built per buildAdLoaders call and passed to every loader created
        // in it.
        AdLoaderFactory.LoaderRequest params = new AdLoaderFactory.LoaderRequest();
        params.adPositionId = group.sessionId;
        params.preLoad = allowFill;
        params.context = group.context;
        params.positionConfig = this.positionConfig;
        params.holder = group.targetWorker;
        params.request = group.groupCommonParam.getSceneAdRequest();
        params.requestTime = group.groupCommonParam.getConfigTimeCost();
        return params;
    }

    public void logChainBuilt(List<AdLoadState> chain) {
        AdLogHelper.appendAndLog(new StringBuilder(), stratifyTag, "构建瀑布流链路 完成", logTag);
    }

    public List<AdLoadState> sortByComparator(List<AdLoadState> chain, Comparator<AdLoadState> segmentComparator) {
        // Collections.sort is stable, so segments with equal ECPM keep their config order.
        Collections.sort(chain, new EcpmComparator());
        return chain;
    }

    public List<AdLoadState> buildAdLoaders(List<AdLoadState> chain) {
        LogUtils.logd(logTag, stratifyTag + "开始构建瀑布流AdLoader");
        ArrayList<AdLoadState> mAdLoaderSegments = new ArrayList<>();
        GlobalConfigBean.ConfigsBean configsBean = AdConfigCenter.getInstance().getGlobalConfigByAdType(group.getAdPositionType());

        // Filtering happens only when YGSdk.isDebug() is true; the toast below reports when any
        // loader was filtered out.
        BidFilter filter = YGSdk.isDebug() ? new BidFilter() : null;

        //随机序列ID
        String adPositionID = group.getAdPositionID();
        // One random sequence id is made per build and shared by every CSJ loader in this chain.
        int newRandomIdInt = SceneUtil.newRandomIdInt();
        LogUtils.logd(null, "【"+adPositionID+"】" + "生成本次请求的CSJ特有回传参数，AdLoaderSeq " + newRandomIdInt);
        AdLoaderFactory.LoaderRequest factoryParams = createFactoryParams();
        boolean mIsLoaderCreateFilter = false;
        String csjPrimeId = null;
        for (AdLoadState segment : chain) {
            AdLoaderFactory.LoaderResult result = createLoader(segment.positionConfig, configsBean, factoryParams, filter);
            mIsLoaderCreateFilter |= result.filtered;

            AdLoader loader = result.loader;
            // Segments whose loader could not be built are dropped, so ranks may have gaps in the
            // returned chain, such as 1, 3.
            if (loader == null) {
                // 没有构建成功，则不加入链表
                continue;
            }
            bindLoader(segment, loader);
            mAdLoaderSegments.add(segment);

            String simpleName = loader.getSource().getSourceType();
            // The first CSJ loader's position id becomes the prime id of every CSJ loader. For CSJ
            // a, other b, CSJ c, both a and c get a's id.
            if ("CSJ".equals(simpleName)) {
                if (csjPrimeId == null) {
                    csjPrimeId = loader.getPositionId();
                    LogAppender.appendAndLog(StringBuilderFactory.newStringBuilder("【").append(loader.getSceneAdId()).append("】标识本次瀑布流请求，AdLoaderSeq ").append(newRandomIdInt).append(" CSJ另一特有回传参数 PrimeRit: "),csjPrimeId,null);
                }
                loader.targetCSJPrimeId = csjPrimeId;
                loader.randomCsjSeqId = newRandomIdInt;
            }
            // Loaders are added to the group in chain order, after each is bound to its segment.
            group.addAdLoader(loader);
        }
        if (mIsLoaderCreateFilter) {
            ToastUtils.showSingleToast(YGSdk.getApplication(), "注意！已过滤指定广告源");
        }

        if (LogUtils.isLogEnable() && mAdLoaderSegments.size() > 0) {
            for (AdLoadState segment : mAdLoaderSegments) {
                LogUtils.logi(logTag, stratifyTag +"AdLoader 代码位[" + segment.positionConfig.getAdId() + "]，ecpm[" + segment.adLoader.getEcpm() + "]，序号：" + segment.adLoader.ecpmIndex + "，构建成功");
            }
        }

        // The returned chain is unmodifiable, so an add or remove by a caller throws
        // UnsupportedOperationException.
        chain = Collections.unmodifiableList(mAdLoaderSegments);
        logChainBuilt(chain);
        return chain;
    }

    public void bindLoader(AdLoadState segment, AdLoader loader) {
        // The segment's rank becomes the loader's ecpmIndex, which
        // MultiChannelLoader.isHigherWeight compares.
        loader.ecpmIndex = segment.priority;
        segment.adLoader = loader;
    }


    public AdLoaderFactory.LoaderResult createLoader(PositionConfigBean.PositionConfigItem segment, GlobalConfigBean.ConfigsBean mConfigsBean, AdLoaderFactory.LoaderRequest factoryParams, @Nullable LoaderFilter mLoaderFilter) {
        AdLoaderFactory.LoaderResult result = AdLoaderFactory.createLoaderResult(factoryParams, segment, mConfigsBean, mLoaderFilter);
        // The factory's message is logged only when no loader came back and the message is
        // non-empty.
        if (result.loader == null && !TextUtils.isEmpty(result.message)) {
            LogAppender.appendAndLog(new StringBuilder().append(stratifyTag), result.message, logTag);
        }
        return result;
    }


    /**
     * Sorts higher ecpm first. States with equal ecpm are reported as equal.
     */
    public static final class EcpmComparator implements Comparator<AdLoadState> {
        @Override
        public int compare(AdLoadState o1, AdLoadState o2) {
            double val1 = o1.positionConfig.getEcpmPrice();
            double val2 = o2.positionConfig.getEcpmPrice();
            if (o1 == o2) {
                return 0;
            }

            // The arguments are swapped to sort descending: prices 5.0 and 8.0 give a positive
            // result, so 8.0 comes first.
            return Double.compare(val2, val1);
        }
    }
}
