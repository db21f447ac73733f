/*
 * Runs one waterfall of ad loaders: requestRange starts loaders in a priority range, each result
 * enters through dispatchLoadResult, and a main-looper Handler turns results and timeouts into
 * follow-up checks. A result is posted as message 2, forwarded as message 3 unless an early win
 * already happened, and message 3 calls onFillResult, which lets one check at a time start via
 * fillStarted and hands it to a worker thread. Message 4 fires after the unit's bestWaiting delay
 * for each started loader and treats it as a timed-out failure. checkEarlyWin picks a winner once
 * a successful loader has no pending loader ahead of it at a different priority, then deletes the
 * loaders never asked to load.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.talratra.guang.AdLoaderStrategy;
import com.talratra.guang.StrategyProvider;
import com.talratra.guang.adcore.ad.loader.AdLoadState;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.ad.loader.StratifyGroupBase;
import com.talratra.guang.adcore.ad.loader.cache.AdConfigCache;
import com.talratra.guang.adcore.ad.loader.config.GlobalConfigBean;
import com.talratra.guang.base.utils.log.LogUtils;
import com.talratra.guang.base.utils.thread.ThreadUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class WaterfallAdController implements MarkerInterface {

    public String waterfallLogTag;//瀑布流日志输出tag

    public String logTag;// 日志输出tag

    public String logPrefix;//日志输出前缀

    public String waterfallName;//瀑布流名称

    public List<AdLoadState> adLoaders;//瀑布流 AdLoader 列表

    public final StrategyProvider strategyProvider;//广告加载策略提供者

    public final AtomicBoolean fillStarted;//是否已经开始填充，防止重复检查下探

    public final AtomicBoolean earlyWinTriggered;//是否已经触发提前判胜，防止重复触发判胜

    public final AtomicBoolean pendingRecheck = new AtomicBoolean(false);//下探检查进行中时又收到结果，需要重新检查

    public final AtomicBoolean loadFailed = new AtomicBoolean(false);//整组加载失败

    public final Set<String> handledSessionIds;//已经处理过的请求ID，只对第一次结果做判定处理

    public final StratifyGroupBase adUnit;//广告单元，瀑布流

    public final Handler handler; //处理下探的回调

    public WaterfallAdController(StratifyGroupBase adUnit) {
        this.adUnit = adUnit;

        this.fillStarted = new AtomicBoolean(false);

        this.earlyWinTriggered = new AtomicBoolean(false);

        // Holds session ids rather than loader objects, so dispatchLoadResult drops a second
        // result for the same request, such as a later timeout for a loader whose session id is
        // unchanged.
        this.handledSessionIds = new HashSet<>();

        // 消息类型：2 分发填充结果，3 处理填充结果，4 通道加载超时
        this.handler = new Handler(Looper.getMainLooper()) {

            @Override
            public void handleMessage(@NonNull Message msg) {
                // Message 2 carries arg1 2 for success or 1 for failure, arg2 the loader's
                // ecpmIndex and obj its position id, as built by dispatchLoadResult.
                if (msg.what == 2) {
                    boolean fillResult = false; //填充结果
                    if (msg.arg1 == 2) {
                        fillResult = true;
                    }

                    // A failed result is forwarded with priority -1, so onFillResult's priority >
                    // 0 test reads it as a failure; e.g. success at index 3 forwards 3, failure at
                    // index 3 forwards -1.
                    int priority = -1; //优先级
                    if (fillResult) {
                        priority = msg.arg2;
                    }
                    String sourceId = (String) msg.obj;

                    // 如果是晚到的填充结果判胜场景，不再进行下探
                    if (earlyWinTriggered.get()) {
                        StringBuilder msgSb = ConcatUtils.concatThree("代码位[", sourceId, "]");
                        msgSb.append(fillResult ? "填充成功" : "填充失败");
                        LogUtils.logi(logTag, logPrefix + msgSb.toString() + "，但瀑布流已产生组内竟胜结果，不需要再上/下探");

                        // When every loader's parent has processed, this late result is the last
                        // of the waterfall and the unit request event is reported from this path.
                        if (adUnit.allAdLoaderParentHasProcess()) {
                            LogAppender.appendAndLog(new StringBuilder(), logPrefix,
                                    "最后一层，广告有结果，补充触发上报Unit",
                                    logTag);
                            adUnit.uploadAdUnitRequestEvent();
                        }
                        return;
                    }

                    // Re-posted as message 3 with the priority in arg1, so the check runs on a
                    // later pass of the main looper rather than inside this dispatch.
                    Message newMsg = obtainMessage(3, priority, 0, sourceId);
                    newMsg.sendToTarget();

                } else if (msg.what == 3) {
                    String sourceId = msg.obj == null ? null : (String) msg.obj;
                    int priority = msg.arg1; //优先级
                    // A destroyed unit ignores results still queued on the looper.
                    if (!adUnit.isDestroy) {
                        onFillResult(sourceId, priority);
                    }

                } else if (msg.what == 4) {
                    AdLoader noResultAdLoader = (AdLoader) msg.obj;
                    LogUtils
                            .logw(logTag, logPrefix + "代码位["
                                    + noResultAdLoader.getPositionId() + "], " + "通道加载超时，移出通道并检查下探");

                    // Setting mHasLoadResult makes the loader count as resolved, not pending, in
                    // computeDropRange and checkEarlyWin.
                    noResultAdLoader.channelState.timedOut = true;//通道自身超时
                    noResultAdLoader.mHasLoadResult = true;
                    // Reported as a failure through the same deduplicated path as real results, so
                    // a loader that already reported keeps its first outcome.
                    dispatchLoadResult(noResultAdLoader, false);

                    // 检查判胜
                    checkEarlyWin(noResultAdLoader);

                    LogAppender.appendAndLog(new StringBuilder(), logPrefix, "检查是否提前竟胜", logTag);
                    // Ordered after checkEarlyWin so any early win and loader deletion are done
                    // before the unit handles the failure.
                    adUnit.handleLoadFailure(noResultAdLoader);
                }
            }
        };

        strategyProvider = new StrategyProvider();
    }

    /**
     * 请求广告列表的广告源
     *
     * @param startPriority 开始请求的ecpm序号
     * @param endPriority   结束请求的ecpm序号
     */
    public void requestRange(int startPriority, int endPriority) {
        // Bounds are inclusive and compare each entry's priority, so loaders sharing a priority
        // start together; e.g. startPriority 2 and endPriority 4 over priorities 1 to 6 start the
        // entries at 2, 3 and 4 if they are idle.
        for (AdLoadState adLoaderState : adLoaders) {
            int adLoaderPriority = adLoaderState.priority;
            if (adLoaderPriority >= startPriority && adLoaderPriority <= endPriority) {
                // A loader already marked loading is never started twice; the flag is set only
                // after the strategy accepts the load.
                if (adLoaderState.loading.get()) {
                    if (LogUtils.isLogEnable()) {
                        String logResult = describeStatus(adLoaderState.adLoader);
                        LogUtils.logd(waterfallLogTag, logPrefix + "代码位["
                                + adLoaderState.adLoader.getPositionId() + "]，下标["
                                + adLoaderState.priority + "] " + logResult + "，忽略");
                    }
                    continue;
                }
                AdLoader adLoader = adLoaderState.adLoader;
                AdLoaderStrategy strategy = strategyProvider.getStrategy(adLoader);
                // tryLoad may refuse under parallel limits; a refused loader stays not loading and
                // can be picked by a later range.
                if (strategy.tryLoad(adLoaderState.adLoader)) {
                    adUnit.getTargetWorker().addUnitRequestNum(adUnit.sessionId);
                    adLoaderState.loading.set(true);
                    AdLoader sendLoader = adLoaderState.adLoader;
                    // Schedules the timeout as message 4 after the unit's bestWaiting
                    // milliseconds; the message holds the loader so the handler can mark it timed
                    // out.
                    handler.sendMessageDelayed(handler.obtainMessage(4, sendLoader), adUnit.bestWaiting);
                    LogUtils.logi(logTag, logPrefix + "代码位["
                            + adLoaderState.adLoader.getPositionId() + "]，下标["
                            + adLoaderState.priority + "]，通道["
                            + strategy.getName() + "] 开始请求广告");
                } else {
                    LogUtils.logd(logTag, logPrefix + "代码位["
                            + adLoaderState.adLoader.getPositionId() + "]，下标["
                            + adLoaderState.priority + "]，通道["
                            + strategy.getName() + "] 不满足并行策略限制，跳过请求");
                }
            }
        }
    }

    /**
     * 计算瀑布流需要下探的区间
     *
     * @return 区间数组，可为空，长度为2，index=0时为下探的开始下标，index=1时为下探的结束下标
     */
    @WorkerThread
    public int[] computeDropRange() {
        // Returns null when nothing is left to request, otherwise [start, end] for requestRange.
        int[] range = new int[2];

        // 最优ecpm的瀑布流优先级
        int optimalPriority = -1;
        // 查找当前已经填充成功的最高展示优先级
        for (AdLoadState adLoaderState : adLoaders) {
            // The first entry in list order that filled and is not timed out sets optimalPriority;
            // later successes are ignored.
            AdLoader AdLoader = adLoaderState.adLoader;
            if (AdLoader.mHasLoadResult && AdLoader.loadSucceed && !AdLoader.isChannelTimedOut()) {
                LogUtils.logd(logTag, logPrefix + "当前已填充的最高Ecpm代码位["
                        + adLoaderState.adLoader.getEcpm()
                        + "]，下标[" + adLoaderState.priority + "]");
                optimalPriority = adLoaderState.priority;
                break;
            }
        }

        // 查找第一个未请求或仍在加载中的代码位
        AdLoadState currAdLoaderState = null;
        for (AdLoadState adLoaderState : adLoaders) {
            // An entry counts as pending when it was never started or has started without a
            // result.
            if (!adLoaderState.loading.get() || !adLoaderState.adLoader.mHasLoadResult) {
                currAdLoaderState = adLoaderState;
                break;
            }

            // 已有结果的代码位排在已填充的最优代码位之后，不再继续查找
            if (optimalPriority > 0 && adLoaderState.priority > optimalPriority) {
                // Reached only for a resolved entry whose priority lies beyond the best fill,
                // ending the search with no pending entry found.
                LogAppender.appendAndLog(new StringBuilder(), logPrefix, "上/下探，检查结束", logTag);
                break;
            }
        }

        // 如果没有待加载的广告源，就不继续了
        if (currAdLoaderState == null) {
            if (LogUtils.isLogEnable()) {
                // Without a fill the log covers the whole list, using the last entry's priority as
                // its end.
                int e = optimalPriority == -1 ? adLoaders.get(adLoaders.size() - 1).priority : optimalPriority;
                String adDescribe = optimalPriority > 0 ? ("瀑布流区间[1," + e + "]")
                        : "瀑布流列表";
                LogUtils.logw(logTag, logPrefix + adDescribe + "已全部有结果，不需要再填充");
            }
            return null;
        }

        // With a fill at a positive priority the range runs from the first pending entry to the
        // fill; e.g. a fill at 5 with entry 2 pending gives [2, 5].
        if (optimalPriority > 0) {
            range[0] = currAdLoaderState.priority;
            range[1] = optimalPriority;
            return range;
        }

        // 计算当前需要下探的具体范围
        int endPriority;
        int currPriority = currAdLoaderState.priority;
        GlobalConfigBean globalConfigBean = AdConfigCache.getGlobalConfigBean();
        int waterfallDropNum;
        if (globalConfigBean != null) {
            waterfallDropNum = globalConfigBean.waterfallDropNum;
        } else {
            // 没有全局配置时默认下探数
            waterfallDropNum = 3;
        }

        // Without a fill the range extends waterfallDropNum past the first pending entry, capped
        // at the last entry's priority; e.g. pending 4, drop number 3 and last priority 6 give [4,
        // 6] instead of [4, 7].
        endPriority = currPriority + waterfallDropNum;
        // 下探区间不能超出最后一个代码位
        endPriority = Math.min(adLoaders.get(adLoaders.size() - 1).priority, endPriority);

        if (LogUtils.isLogEnable()) {
            // 搜索到当前请求中的最高Ecpm代码位
            LogUtils.logd(logTag, "" + logPrefix + "搜索到当前请求中的最高Ecpm代码位[" + currAdLoaderState.adLoader.getPositionId() + "], ecpm["
                    + currAdLoaderState.adLoader.getEcpm() + "], 下标[" + currPriority + "], 下探数[" + waterfallDropNum + "]，下探区间[" + currPriority + "," + endPriority + "]");
        }

        range[0] = currPriority;
        range[1] = endPriority;
        return range;
    }

    /**
     * 处理代码位的填充结果，首次进入时在工作线程中开始新一轮下探检查，
     * 检查进行中再收到的结果只做记录
     *
     * @param sourceId    填充成功或者超时的代码位id
     * @param priority  填充成功的代码位下标，失败时为-1
     */
    public void onFillResult(String sourceId, int priority) {
        // Only the caller that flips fillStarted from false to true starts a check; any result
        // arriving while it stays true only sets pendingRecheck.
        if (fillStarted.compareAndSet(false, true)) {

            if (LogUtils.isLogEnable() && !TextUtils.isEmpty(sourceId)) {
                // priority > 0 is read as success, matching the -1 the handler passes for failures
                // and timeouts.
                String logSuffix = priority > 0 ? ("下标[" + priority + "]填充成功，检查是否有更高Ecpm代码位需要填充") : "填充失败，并触发新一轮[下探]检查";
                StringBuilder builder = new StringBuilder();
                StringAppendUtils.append_4(builder, logPrefix, "代码位[", sourceId, "]");
                LogAppender.appendAndLog(builder, logSuffix, logTag);
            }

            ThreadUtils.runInGlobalWorkThread(new AdLoadTask(this, sourceId, priority));

        } else {
            pendingRecheck.set(true);
            if (LogUtils.isLogEnable() && !TextUtils.isEmpty(sourceId)) {
                String logSuffix = priority > 0 ? ("下标[" + priority + "]填充成功，但不重复检查下探") : "填充失败或通道超时，但不重复检查下探";
                StringBuilder builder = new StringBuilder();
                StringAppendUtils.append_4(builder, logPrefix, "上一轮下探正在检查中，代码位[", sourceId, "]");
                LogAppender.appendAndLog(builder, logSuffix, logTag);
            }
        }
    }

    /**
     * 描述状态
     *
     * @return String
     */
    public String describeStatus(AdLoader AdLoader) {
        // The prefix marks a timed-out channel; then a result with success reads as filled, a
        // result without success as failed once the parent has processed and as loading before
        // that, and no result as loading if load was called and waiting otherwise.
        String timeoutStr = AdLoader.isChannelTimedOut() ? "通道已超时," : "";
        return StringBuilderConcat.concat(timeoutStr, AdLoader.mHasLoadResult ?
                (AdLoader.loadSucceed ? "已填充成功" :
                        (AdLoader.isParentHasProcess() ? "已填充失败" : "加载中")) : (AdLoader.hasCallLoad() ? "加载中" : "等待执行"));
    }

    /**
     * 检查是否可以提前判胜
     *
     * @param loader 代码位配置加载器
     * @return true 已经提前判胜，false 不符合判胜条件
     */
    public boolean checkEarlyWin(AdLoader loader) {
        // A null loader still runs the check, with an empty id in the logs.
        String sourceId = "";
        if (loader != null) {
            sourceId = loader.getPositionId();
        }
        if (LogUtils.isLogEnable()) {
            LogUtils.logd(waterfallLogTag, PositionLogBuilder.appendPositionLog(new StringBuilder(), logPrefix,
                    "代码位[", sourceId, "]有结果，开始检查是否提前竟胜"));
        }

        // An empty list or an earlier win returns true, so callers treat the waterfall as already
        // decided.
        if (adLoaders == null || adLoaders.size() == 0 || earlyWinTriggered.get()) {
            if (LogUtils.isLogEnable()) {
                LogUtils.logd(waterfallLogTag, PositionLogBuilder.appendPositionLog(new StringBuilder(), logPrefix,
                        "代码位[", sourceId, "]有结果，但前面代码位已提前竟胜，不需要再检查"));
            }
            return true;
        }

        AdLoadState winLoadState = null;
        // preHasContinue records that a pending entry was passed; from then on only entries at the
        // same priority as the previous one may still be examined.
        boolean preHasContinue = false;
        int preEcpmIndex = 0;
        for (AdLoadState adLoaderState : adLoaders) {
            int ecpmIndex = adLoaderState.priority;

            if (preHasContinue) {
                if (LogUtils.isLogEnable()) {
                    LogUtils.logd(waterfallLogTag, "" + logPrefix + "检查是否有同一层下标[" + preEcpmIndex + "]的其它代码位");
                }
                // Leaving the pending entry's priority level ends the search without a win because
                // a pending loader sits ahead; e.g. priorities [1, 1, 2] with the first entry
                // loading: a success at the second 1 wins, but a success only at 2 does not.
                if (preEcpmIndex != ecpmIndex) {
                    if (LogUtils.isLogEnable()) {
                        LogUtils.logd(waterfallLogTag, "" + logPrefix + "无下标为[" + preEcpmIndex + "]的其它代码位,检查完成，不能提前竟胜");
                    }
                    break;
                }
            }

            if (!adLoaderState.loading.get()) {
                if (LogUtils.isLogEnable()) {
                    LogUtils.logd(waterfallLogTag, "" + logPrefix + "代码位[" + adLoaderState.adLoader.getPositionId() + "]，下标["
                            + ecpmIndex + "]，等待执行");
                }
                preHasContinue = true;
            } else if (!adLoaderState.adLoader.mHasLoadResult) {
                if (LogUtils.isLogEnable()) {
                    LogUtils.logd(waterfallLogTag, "" + logPrefix + "代码位[" + adLoaderState.adLoader.getPositionId() + "]，下标["
                            + ecpmIndex + "]，加载中");
                }
                preHasContinue = true;
            } else if (adLoaderState.adLoader.loadSucceed) {
                if (LogUtils.isLogEnable()) {
                    String describe = describeStatus(adLoaderState.adLoader);
                    LogAppender.appendAndLog(new StringBuilder().append(logPrefix).append("代码位[")
                                    .append(adLoaderState.adLoader.getPositionId()).append("]，下标[").append(ecpmIndex)
                                    .append("]，"),
                            describe, "，提前竟胜", waterfallLogTag);
                }

                // The first successful entry reached under these rules wins; failed entries before
                // it neither block nor win.
                winLoadState = adLoaderState;
                break;
            } else {
                if (LogUtils.isLogEnable()) {
                    String describe = describeStatus(adLoaderState.adLoader);
                    LogAppender.appendAndLog(new StringBuilder().append(logPrefix).append("代码位[")
                                    .append(adLoaderState.adLoader.getPositionId()).append("]，下标[").append(ecpmIndex)
                                    .append("]，"),
                            describe, waterfallLogTag);
                }
            }

            preEcpmIndex = ecpmIndex;
        }

        // 判定提前竟胜，此时应清除掉所有未加载的代码位
        if (winLoadState != null) {
            AdLoader win = winLoadState.adLoader;
            // Set before the cleanup so later results posted as message 2 stop at the early-win
            // branch.
            earlyWinTriggered.set(true);
            LogUtils.logd(logTag, "" + logPrefix + waterfallName + "-瀑布流 触发提前竟胜，代码位["
                    + win.getPositionId() + "],下标[" + win.ecpmIndex + "], ecpm：" + win.getEcpm()
                    + ", 清除剩余未加载的代码位");

            AdLoader temp = adUnit.firstAdLoader;
            while (temp != null) {
                // The next pointer is read before deleteAdLoader so the walk can continue even if
                // deleting the current loader changes its links.
                AdLoader nextLoader = temp.getNextLoader();

                // Only loaders whose load was never called are removed; started ones keep running
                // and arrive later as late results.
                if (!temp.hasCallLoad()) {
                    adUnit.deleteAdLoader(temp, true);
                    if (LogUtils.isLogEnable()) {
                        LogUtils.logd(waterfallLogTag, "" + logPrefix + "清除未加载的代码位[" + temp.getPositionId()
                                + "],下标[" + temp.ecpmIndex + "]");
                    }
                }

                temp = nextLoader;
            }
        }
        return winLoadState != null;
    }

    /**
     * 瀑布流填充结果调用，每个请求只处理第一次结果
     *
     * @param loader    有结果的代码位加载器
     * @param isSuccess 是否填充成功
     */
    public void dispatchLoadResult(AdLoader loader, boolean isSuccess) {
        // Keyed by the loader's session id, so only the first success, failure or timeout for a
        // request is passed on.
        if (handledSessionIds.contains(loader.getSourceSessionId())) {
            return;
        }
        handledSessionIds.add(loader.getSourceSessionId());

        // The strategy is told the outcome before the result is posted to the main looper.
        strategyProvider.getStrategy(loader).onLoadResult(loader, isSuccess);

        // 2 填充成功，1 填充失败
        int loadResult = isSuccess ? 2 : 1;
        // Posted rather than handled inline, so the early-win test and the next range check run on
        // the main looper in arrival order.
        handler.obtainMessage(
                2, loadResult, loader.ecpmIndex, loader.getPositionId()).sendToTarget();
    }

}
