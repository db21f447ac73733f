/*
 * Runs one layer of an ad waterfall: a chain of loaders linked by getNextLoader, with later layers
 * reached through nextAdLoaderStratifyGroup. load starts every loader in the chain, records the
 * tail loader's eCPM and, unless the layer continues a multi-fill, posts a timeout on a
 * main-thread handler. Each loader callback goes through checkStatus2, which caches filled loaders
 * and then either reports a fill for this layer, keeps a candidate, counts toward the configured
 * fill count, or falls through to loadNext. When bidding observers are registered, most outcomes
 * are sent to them as StratifyEvent notifications instead of being dispatched directly.
 */
package com.talratra.guang.adcore.ad.loader;

import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.base.utils.log.LogUtils;
import com.talratra.guang.base.utils.thread.ThreadUtils;

import java.util.Observer;

import unnamed.BiddingObservable;
import unnamed.StratifyEvent;
import unnamed.LogExtraLogger;
import unnamed.LoaderPair;
import unnamed.StratifyTaskRunnable;
import unnamed.StringAppendUtils;
import unnamed.DispatchRunnable;
import unnamed.AdLogHelper;

public abstract class StratifyGroupBase extends AbstractAdLoaderStratifyGroup {

    /**
     * Cursor over the chain. load points primaryLoader at the head, and updateBestCursor moves it
     * on. secondaryLoader is the loader with a result that updateBestCursor settles on.
     */
    public final LoaderPair bestLoaderCursor = new LoaderPair();

    /**
     * Created only by addObserverForBiddingStratifyGroup, so it stays null until an observer is
     * added; hasBiddingObservers checks for null first.
     */
    public BiddingObservable biddingObservable;

    /**
     * Candidate result for this layer. Among later successes it is replaced by one with a lower
     * weightL: current weight 5 and new weight 3 gives the weight-3 loader.
     */
    public AdLoader currentLoader;

    /**
     * Becomes true once this layer has reported a fill or found no next layer. Later successes are
     * then only cached, not reported again.
     */
    public boolean nextGroupStarted;

    /**
     * Bound to the main looper, so the timeout task runs on the main thread. Each
     * removeCallbacksAndMessages(null) call below cancels that timeout.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 本组最后一个加载器的 eCPM，加载下一组时用于通知竞价比较
     */
    public double lastEcpm = -1.0;

    public volatile boolean flag = false;

    @Override
    public void destroy() {
        // Pending timeout tasks are removed before teardown so they cannot fire against a
        // destroyed group.
        mainHandler.removeCallbacksAndMessages(null);
        if (null != biddingObservable) {
            biddingObservable.deleteObservers();
        }
        super.destroy();
    }
    public StratifyGroupBase(AdGroupParams commonParams) {
        super(commonParams);
    }

    @Override
    public void onAdLoaded(AdLoader adLoader) {
        LogUtils.logi(AD_LOG_TAG, AD_STRATIFY_TAG + "子位置[" + adLoader.getIndex() + "]，" + adLoader.getPositionId() + " 加载成功，ecpm：" + adLoader.getEcpm(), isWriteLog);

        // Appends to a running trace of layer events; loadNext empties it before starting the next
        // layer.
        stackErrorTrackBuilder.append("第[").append(adLoader.getPriorityS()).append("]层.").append("onAdLoaded([").append(adLoader.getPositionId()).append(", ").append(adLoader.getWeightL()).append("]); ");

        // checkStatus2 runs first and may call insertFirstAdLoader or clearAdLoader, so the
        // firstAdLoader check below sees the chain after that processing.
        checkStatus2(adLoader);

        if (!isTimeOut) {
            //判断是否没有加载结果
            if (this.firstAdLoader == null) {
                //触发竞价对象的通知
                if (hasBiddingObservers()) {
                    // Sent only when no loader is left in the chain and observers exist; without
                    // observers nothing happens on this path.
                    StratifyEvent stratifyEvent = new StratifyEvent("COMPARE_GROUP_COMPARE_ECPM");
                    this.biddingObservable.notifyObservers(stratifyEvent);
                }
            } else {
                // While loaders remain, uploadAdUnitRequestEvent decides whether the request can
                // be reported yet.
                uploadAdUnitRequestEvent();
            }
        }
    }


    @Override
    public void onAdFailed(AdLoader adLoader) {
        LogUtils.logi(AD_LOG_TAG, AD_STRATIFY_TAG + "子位置[" + adLoader.getIndex() + "]，" + adLoader.getPositionId() + " 加载失败", isWriteLog);

        stackErrorTrackBuilder.append("第[").append(adLoader.getPriorityS()).append("]层.").append("onAdFailed([").append(adLoader.getPositionId()).append(", ").append(adLoader.getWeightL()).append("]); ");

        // Same handling as onAdLoaded: checkStatus2 branches on the loader's own loadSucceed flag,
        // not on which callback ran.
        checkStatus2(adLoader);

        if (!isTimeOut) {
            //判断是否没有加载结果
            if (this.firstAdLoader == null) {
                //触发竞价对象的通知
                if (hasBiddingObservers()) {
                    StratifyEvent stratifyEvent = new StratifyEvent("COMPARE_GROUP_COMPARE_ECPM");
                    this.biddingObservable.notifyObservers(stratifyEvent);
                }
            } else {
                uploadAdUnitRequestEvent();
            }
        }
    }


    @Override
    public void uploadAdUnitRequestEvent() {
        // With observers the whole reporting decision is handed to them, and none of the checks
        // below run.
        if (hasBiddingObservers()) {
            StratifyEvent stratifyEvent = new StratifyEvent("UPLOAD_AD_UNIT_REQUEST_EVENT_TYPE");
            this.biddingObservable.notifyObservers(stratifyEvent);
            return;
        }
        // Checked in order. If everything failed, or everything was processed without success,
        // only the last layer reports. After a timeout, a succeeded loader, being the last layer,
        // or full processing is enough. Otherwise it reports once all loaders are processed.
        // Example: a middle layer where all loaders failed reports nothing here.
        if (allAdLoaderLoadError()) {
            if (nextAdLoaderStratifyGroup == null) {
                this.getTargetWorker().uploadAdUnitRequestEvent(sessionId);
            }
        } else if (allAdLoaderParentHasProcess() && !loadSucceed) {
            if (nextAdLoaderStratifyGroup == null) {
                this.getTargetWorker().uploadAdUnitRequestEvent(sessionId);
            }
        } else if (isTimeOut) {
            if (getSucceedLoader() != null) {
                this.getTargetWorker().uploadAdUnitRequestEvent(sessionId);
            } else if (nextAdLoaderStratifyGroup == null) {
                this.getTargetWorker().uploadAdUnitRequestEvent(sessionId);
            } else if (allAdLoaderParentHasProcess()) {
                this.getTargetWorker().uploadAdUnitRequestEvent(sessionId);
            }
        } else if (allAdLoaderParentHasProcess()) {
            this.getTargetWorker().uploadAdUnitRequestEvent(sessionId);
        }
    }

    /**
     * Returns null unless loadSucceed is set. With an empty chain and isNeedCache, it takes a
     * cached loader via autoGetCache(false), inserts it at the head, and repeats the lookup.
     */
    public AdLoader findSucceedLoader(boolean isNeedCache) {
        if (loadSucceed) {
            if (firstAdLoader != null) {
                return firstAdLoader.getSucceedLoader();
            } else {
                if (isNeedCache) {
                    //没有成功的加载器时，尝试从缓存池获取
                    AdLoader cacheLoader = autoGetCache(false);
                    if (cacheLoader != null) {
                        LogUtils.logi(AD_LOG_TAG, AD_STRATIFY_TAG + "重新从缓存获取成功，" + cacheLoader.getPositionId(), isWriteLog);
                        loadSucceed = true;
                        insertFirstAdLoader(cacheLoader);
                        //重试
                        return findSucceedLoader(isNeedCache);
                    }
                }
            }
        }

        return null;
    }


    @Override
    public void load() {
        // Cleared on every load so onLayerTimeout entries from an earlier round do not carry over.
        timeoutList.clear();
        // An empty layer skips straight to loadNext. lastEcpm keeps its earlier value, -1 on a
        // first load, so no eCPM event is sent.
        if (adLoadersIsEmpty()) {
            loadNext();
            return;
        }
        AdLoader adLoader = firstAdLoader;
        // Every loader in the chain is started without waiting for earlier ones, and the unit
        // request count rises once per loader.
        while (adLoader != null) {
            LogUtils.logi(AD_LOG_TAG, AD_STRATIFY_TAG + "子位置[" + adLoader.getIndex() + "]，" + adLoader.getPositionId() + "，" + adLoader.getSource().getSourceType() + " 开始加载", isWriteLog);
            stackErrorTrackBuilder.append("第[").append(getPriorityS()).append("]层开始执行; ");

            adLoader.load();
            getTargetWorker().addUnitRequestNum(this.sessionId);

            // Only the tail loader's eCPM is kept; loadNext sends it to observers when moving on.
            if (adLoader.getNextLoader() == null) {
                // 最后一个节点，用来进行竞价对比的时候使用
                lastEcpm = adLoader.getEcpm();
            }

            adLoader = adLoader.getNextLoader();
        }

        // With the success priority above zero and not above priorityS no in-group timeout is posted;
        // isMultiFillGroup uses != instead, so with it equal to priorityS there is no timeout and
        // no multi-fill caching either.
        boolean isMulti = (groupCommonParam.getWtfCallSuccessPriority() > 0 && groupCommonParam.getWtfCallSuccessPriority() <= priorityS);
        // Example: wtfCallSuccessPriority 2 with priorityS 3 gives isMulti, so no timeout; with a
        // value of 0 the timeout is posted.
        if (isMulti) {
            AdLogHelper.appendAndLog(new StringBuilder(), AD_STRATIFY_TAG, "瀑布流需要填充多个，当前组不需要设置组内超时", AD_LOG_TAG);
        } else {
            postTimeout();
        }

        // The cursor starts at the head of the chain; updateBestCursor advances it as results
        // arrive.
        bestLoaderCursor.primaryLoader = firstAdLoader;
    }

    public void postTimeout() {
        // Runs after bestWaiting ms unless a success, a whole-layer failure or destroy clears the
        // handler first.
        mainHandler.postDelayed(new StratifyTaskRunnable(StratifyGroupBase.this, 2), bestWaiting);
    }

    /**
     * Empty hook, called only when every loader failed and no candidate exists, just before the
     * chain is cleared.
     */
    public void onLoadGroupFailed() {
        //Group 加载失败
    }

    /**
     * checkStatus2 passes currentLoader first, so the new loader wins when its weightL is lower.
     */
    public boolean isHigherWeight(AdLoader adLoader, AdLoader subLoader) {
        return adLoader.getWeightL() > subLoader.getWeightL();
    }

    /**
     * 当前组配置了多个填充，且当前分层不是填充结束的分层
     */
    public boolean isMultiFillGroup() {
        // Example: 0 gives false, a value equal to priorityS gives false, and any other positive
        // value gives true. Because a reporting layer stores its own priorityS, later layers that
        // load count as multi-fill.
        return groupCommonParam.getWtfCallSuccessPriority() > 0 && groupCommonParam.getWtfCallSuccessPriority() != priorityS;
    }

    /**
     * 刷新已有加载结果的游标。
     */
    public void updateBestCursor() {
        AdLoader adLoader = firstAdLoader;
        // The walk stops at the first loader with no result, so only the leading run of finished
        // loaders is considered.
        while (null != adLoader && adLoader.mHasLoadResult) {
            if (null == bestLoaderCursor.secondaryLoader) {
                bestLoaderCursor.secondaryLoader = adLoader;
            } else {
                // Once the chosen loader has loadSucceed it is kept. Before that, later loaders
                // replace it unless liI1II() returns true.
                if (!bestLoaderCursor.secondaryLoader.loadSucceed && !adLoader.liI1II()) {
                    bestLoaderCursor.secondaryLoader = adLoader;
                }
            }
            adLoader = adLoader.getNextLoader();
        }
        //更新一个当前展示加载器信息
        if (null != bestLoaderCursor.secondaryLoader) {
            // The primary loader is the held candidate if any; otherwise the loader after
            // secondaryLoader, or else the next layer's head.
            if (null != currentLoader) {
                bestLoaderCursor.primaryLoader = currentLoader;
            } else {
                AdLoader nextLoader = bestLoaderCursor.secondaryLoader.getNextLoader();
                if (nextLoader != null) {
                    bestLoaderCursor.primaryLoader = nextLoader;
                } else {
                    if (null != nextAdLoaderStratifyGroup) {
                        AdLoader nextFirstAdLoader = nextAdLoaderStratifyGroup.firstAdLoader;
                        if (null != nextFirstAdLoader) {
                            bestLoaderCursor.primaryLoader = nextFirstAdLoader;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void loadNext() {
        //加载下一组的时候，通知更新Ecpm
        if (hasBiddingObservers() && (lastEcpm>=0)) {
            StratifyEvent stratifyEvent = new StratifyEvent("COMPARE_GROUP_LOAD_NEXT");
            stratifyEvent.price = lastEcpm;
            this.biddingObservable.notifyObservers(stratifyEvent);
        }

        if (nextAdLoaderStratifyGroup != null) {
            LogUtils.logi(AD_LOG_TAG, StringAppendUtils.appendTwo(new StringBuilder(), AD_STRATIFY_TAG, "开始下一分层加载"), isWriteLog);
            // 重置
            stackErrorTrackBuilder.setLength(0);
            nextAdLoaderStratifyGroup.load();
        } else {
            // 已经到了最后一个分层了
            LogUtils.logi(AD_LOG_TAG, StringAppendUtils.appendTwo(new StringBuilder(), AD_STRATIFY_TAG, "当前分层为最后分层，无下一分层"), isWriteLog);
            // On the last layer a no-fill outcome is handled, and nextGroupStarted is set so a
            // later success is only cached.
            onNoBidCallback();
            nextGroupStarted = true;
        }
    }

    @Override
    public LoaderPair findHasResultAdLoaderEcpm() {
        // Delegates to getHasResultCursor, which prefers a later layer's cursor.
        return getHasResultCursor();
    }

    @Override
    public AdLoader getSucceedLoader(boolean isNeedCache) {
        // Searches this layer first, then recurses down the layer chain and returns the first hit.
        AdLoader succeedLoader = findSucceedLoader(isNeedCache);
        if (succeedLoader != null) {
            return succeedLoader;
        }
        if (nextAdLoaderStratifyGroup != null) {
            return nextAdLoaderStratifyGroup.getSucceedLoader(isNeedCache);
        }
        return null;
    }

    public void onGroupFinished() {
    }

    /**
     * 用来处理检测当前组是否满足，并通知出去，检测所有fill失败
     */
    public void checkStatus2(AdLoader adLoader) {

        // With an empty chain, a successful non-cache loader is only cached, and the update is
        // pushed when hasUploadUnit holds; nothing else is evaluated.
        if (adLoadersIsEmpty()) {
            LogUtils.logi(AD_LOG_TAG, StringAppendUtils.appendTwo(new StringBuilder(), AD_STRATIFY_TAG, "adLoadersIsEmpty"), isWriteLog);
            if (adLoader.loadSucceed) {
                if (!adLoader.isCache()) {
                    deleteAdLoader(adLoader);
                    autoPutCache(cacheKey, adLoader);
                    if (hasUploadUnit()) {
                        targetWorker.refreshCacheToAdCachePool(cacheKey);
                    }
                }
            }
            return;
        }

        // The cursor is refreshed before any decision so that findHasResultAdLoaderEcpm reflects
        // this callback.
        updateBestCursor();

        stackErrorTrackBuilder.append("on checkStatus: [").append(adLoader.getPositionId()).append(", ").append(adLoader.getWeightL()).append("]; ");

        boolean curLoadSucceed = adLoader.loadSucceed;

        if (curLoadSucceed) {

            // The fill count lives in groupCommonParam, so every layer sharing it adds to one
            // total.
            addAdLoadedSuccessCount(adLoader);
            groupCommonParam.incrementWtfFillCount();

            // After the layer timeout, successes go to onLayerTimeout, which caches them and skips
            // checkFillCount.
            if (isTimeOut) {
                onLayerTimeout(adLoader);
                return;
            }
            if (isMultiFillGroup()) {
                //配置了多个填充，后续填充直接放缓存池，并取消组内超时
                LogUtils.logi(AD_LOG_TAG, AD_STRATIFY_TAG + "配置了多个填充[" + configWtfFillCount + "]，后续有填充直接放缓存池，当前已填充个数：" + groupCommonParam.getWtfFillCount());
                // Multi-fill path: the timeout is cancelled and the loader is cached and moved to
                // the head, but notifyLoadSucceed is not called.
                mainHandler.removeCallbacksAndMessages(null);
                loadSucceed = true;
                deleteAdLoader(adLoader);
                autoPutCache(cacheKey, adLoader);
                insertFirstAdLoader(adLoader);
                currentLoader = adLoader;
                if (hasUploadUnit()) {
                    targetWorker.refreshCacheToAdCachePool(cacheKey);
                }
            } else {
                // A fill is reported only if this layer has not reported yet and
                // preHasLoadNoSucceed accepts the loader. Otherwise the loader is held as a
                // candidate.
                if (!nextGroupStarted && preHasLoadNoSucceed(adLoader)) {
                    mainHandler.removeCallbacksAndMessages(null);

                    loadSucceed = true;

                    stackErrorTrackBuilder.append("call deleteAdLoader in checkStatus() 1; ");
                    deleteAdLoader(adLoader);
                    autoPutCache(cacheKey, adLoader);

                    insertFirstAdLoader(adLoader);

                    LogUtils.logi(AD_LOG_TAG, AD_STRATIFY_TAG + "子位置[" + adLoader.getIndex() + "]，" + adLoader.getPositionId() + " 回调加载成功，id是： " + adLoader.getPositionId(), isWriteLog);

                    currentLoader = adLoader;

                    notifyLoadSucceed(adLoader);

                    nextGroupStarted = true;
                    // Example: a fill reported at priorityS 2 stores 2, so a layer with priorityS
                    // 3 then sees isMultiFillGroup as true.
                    groupCommonParam.setWtfCallSuccessPriority(priorityS);
                } else {
                    // A held candidate is cached at once. handleLoadFailure may report it when a
                    // later loader fails.
                    if (null == currentLoader) {
                        currentLoader = adLoader;
                    } else {
                        if (isHigherWeight(currentLoader, adLoader)) {
                            currentLoader = adLoader;
                        }
                    }

                    LogUtils.logi(AD_LOG_TAG, AD_STRATIFY_TAG + "子位置[" + adLoader.getIndex() + "]，" + adLoader.getPositionId() + " 放缓存池，id是： " + adLoader.getPositionId(), isWriteLog);
                    stackErrorTrackBuilder.append("call deleteAdLoader in checkStatus() 2; ");
                    deleteAdLoader(adLoader);
                    autoPutCache(cacheKey, adLoader);
                }
            }
            // Runs after every non-timeout success, whichever branch was taken.
            checkFillCount(adLoader);
        } else {
            LogUtils.logi(AD_LOG_TAG, AD_STRATIFY_TAG + "子位置[" + adLoader.getIndex() + "]，" + adLoader.getPositionId() + " 广告加载失败，id是： " + adLoader.getPositionId(), isWriteLog);

            LogUtils.logi(AD_LOG_TAG, AD_STRATIFY_TAG + "配置了多个填充[" + configWtfFillCount + "]，代码位[" + adLoader.getPositionId() + "]加载失败，当前已填充个数：" + groupCommonParam.getWtfFillCount());

            // After the timeout, failures are only logged and nothing else is done.
            if (isTimeOut) {
                LogUtils.logi(AD_LOG_TAG, StringAppendUtils.appendTwo(new StringBuilder(), AD_STRATIFY_TAG, "分层超时，不处理"), isWriteLog);
                return;
            }

            handleLoadFailure(adLoader);
        }
    }


    /**
     * 当发生请求失败时，处理异常情况。
     *
     * @param adLoader 被处理的 AdLoader 对象
     */
    public void handleLoadFailure(AdLoader adLoader) {
        // A later failure can report the held candidate, provided no fill was reported earlier and
        // preHasLoadNoSucceed accepts the candidate.
        if (currentLoader != null && !nextGroupStarted && preHasLoadNoSucceed(currentLoader)) {
            mainHandler.removeCallbacksAndMessages(null);

            loadSucceed = true;

            LogUtils.logi(AD_LOG_TAG, AD_STRATIFY_TAG + "子位置[" + currentLoader.getIndex() + "]，" + currentLoader.getPositionId() + " 回调加载成功，id是： " + currentLoader.getPositionId(), isWriteLog);

            insertFirstAdLoader(currentLoader);

            notifyLoadSucceed(currentLoader);

            nextGroupStarted = true;
            groupCommonParam.setWtfCallSuccessPriority(priorityS);
            checkFillCount(adLoader);
            return;
        } else {
            // The whole layer failed with no candidate: cancel the timeout, clear the chain, and
            // move on unless the timeout has fired.
            if (allAdLoaderLoadError() && currentLoader == null) {
                mainHandler.removeCallbacksAndMessages(null);

                loadSucceed = false;

                onLoadGroupFailed();

                clearAdLoader(true);

                if (!isTimeOut) {
                    //加载下一分层
                    LogUtils.logi(AD_LOG_TAG, StringAppendUtils.appendTwo(new StringBuilder(), AD_STRATIFY_TAG, "当前分层已完成加载，准备加载下一分层广告"), isWriteLog);
                    loadNext();
                }
            }
        }

        // Reached on every path except a reported fill, which returns above.
        checkAndUploadUnitWhenFail();
    }

    /**
     * 检查当前填充个数，不满足服务器配置的填充个数时继续加载下一层。
     *
     * @param adLoader 被处理的 AdLoader 对象
     */
    public void checkFillCount(AdLoader adLoader) {
        // Nothing happens until every loader has been processed; with configWtfFillCount 3 and a fill count of
        // 1 the next group is loaded.
        if (groupCommonParam.getWtfFillCount() < configWtfFillCount && allAdLoaderParentHasProcess()) {
            LogUtils.logiArea(AD_LOG_TAG, AD_STRATIFY_TAG + "当前填充个数为：" + groupCommonParam.getWtfFillCount() + "，不满足服务器配置的填充个数：" + configWtfFillCount + "，继续下一层填充");
            loadNext();
        } else if (allAdLoaderParentHasProcess() && configWtfFillCount > 1 && groupCommonParam.getWtfFillCount() >= configWtfFillCount) {
            LogUtils.logiArea(AD_LOG_TAG, AD_STRATIFY_TAG + "当前填充个数为：" + groupCommonParam.getWtfFillCount() + "，已满足服务器配置的填充个数：" + configWtfFillCount + "，【" + "填充完成" + "】");
        } else if (allAdLoaderParentHasProcess() && configWtfFillCount <= 1) {
            LogExtraLogger.appendAndLog(new StringBuilder(), AD_STRATIFY_TAG, "当前广告位没有配置瀑布流填充多个缓存", AD_LOG_TAG);
        }
    }

    /**
     * 子位置分层超时的处理
     */
    public void onLayerTimeout(AdLoader adLoader) {
        if (null != adLoader) {
            LogUtils.logi(AD_LOG_TAG, AD_STRATIFY_TAG + "子位置[" + adLoader.getIndex() + "]，" + adLoader.getPositionId() + " 分层已超时，放缓存池，id是： " + adLoader.getPositionId(), isWriteLog);
            stackErrorTrackBuilder.append("call deleteAdLoader in checkIsLoadTimeout(); ");
            // The loader is cached and then added back into the chain. hasWaterfallTimeoutFill and
            // timeoutList record it as a fill that came after the timeout.
            deleteAdLoader(adLoader);
            autoPutCache(cacheKey, adLoader);
            stackErrorTrackBuilder.append("call addAdLoader in checkIsLoadTimeout(); ");
            addAdLoader(adLoader);
            hasWaterfallTimeoutFill = true;

            timeoutList.add(adLoader);
            if (hasUploadUnit()) {
                targetWorker.refreshCacheToAdCachePool(cacheKey);
            }
        } else {
            LogUtils.logi(AD_LOG_TAG, StringAppendUtils.appendTwo(new StringBuilder(), AD_STRATIFY_TAG, "分层超时，不处理"), isWriteLog);
        }
        checkAndUploadUnitWhenFail();
    }

    /**
     * 所有分层都没有填充时的处理
     */
    public void onNoBidCallback() {
        // With observers the comparison is delegated. Otherwise the shared pool is tried, then any
        // succeeded loader is dispatched on the UI thread, or a no-fill task runs instead.
        if (hasBiddingObservers()) {
            StratifyEvent stratifyEvent = new StratifyEvent("COMPARE_BIDDING_GROUP_ECPM_TYPE");
            this.biddingObservable.notifyObservers(stratifyEvent);
        } else {
            if (checkFromShareAdPool(null)) {
                loadSucceed = true;
            }

            AdLoader succeedLoader = getSucceedLoader();
            if (null != succeedLoader) {
                isFillFailAndGetFromCachePool = true;
                loadSucceed = true;
                LogUtils.logi(AD_LOG_TAG, StringAppendUtils.appendTwo(new StringBuilder(), AD_STRATIFY_TAG, "实时加载无广告返回，从共享池/兜底池补充了一个"), isWriteLog);
                ThreadUtils.runInUIThread(new DispatchRunnable(this, succeedLoader));
            } else {
                LogUtils.logi(AD_LOG_TAG, StringAppendUtils.appendTwo(new StringBuilder(), AD_STRATIFY_TAG, "所有分层加载失败，回调无填充"), isWriteLog);
                //通知回调加载失败
                ThreadUtils.runInUIThread(new StratifyTaskRunnable(this, 1));
            }

            if (null != targetWorker) {
                targetWorker.refreshCacheToAdCachePool(cacheKey);
            }
        }
        // The onGroupFinished hook runs in both branches, after the observers or the UI-thread
        // dispatch.
        onGroupFinished();
    }

    /**
     * 有填充成功之后，进行回调通知。
     */
    public void notifyLoadSucceed(AdLoader adLoader) {
        if (hasBiddingObservers()) {
            if (configWtfFillCount > 1) {
                LogUtils.logd(AD_LOG_TAG, AD_STRATIFY_TAG + "服务器配置填充个数：" + configWtfFillCount + ", 当前瀑布流填充个数为：" + groupCommonParam.getWtfFillCount());
            }
            //有填充成功
            StratifyEvent stratifyEvent = new StratifyEvent("COMPARE_BIDDING_GROUP_ECPM_TYPE");
            // The event carries this layer as its source so observers can tell which layer filled.
            stratifyEvent.source = this;
            this.biddingObservable.notifyObservers(stratifyEvent);
        } else {
            AdLoader succeedLoader = getSucceedLoader();
            if (null != succeedLoader) {
                // The succeeded loader is marked before the shared-pool check and the UI-thread
                // callback.
                succeedLoader.markPriceHighest();
            }

            checkFromShareAdPool(succeedLoader);
            LogUtils.logi(AD_LOG_TAG, StringAppendUtils.appendTwo(new StringBuilder(), AD_STRATIFY_TAG, "回调有填充 CB_NoBid"), isWriteLog);
            ThreadUtils.runInUIThread(new StratifyTaskRunnable(this, 0));
            if (null != targetWorker) {
                targetWorker.refreshCacheToAdCachePool(cacheKey);
            }
        }
        onGroupFinished();
    }

    @Override
    public void addObserverForBiddingStratifyGroup(Observer observer) {
        // Created on first use; later calls add further observers to the same instance.
        if (null == biddingObservable) {
            biddingObservable = new BiddingObservable();
        }
        biddingObservable.addObserver(observer);
    }

    public boolean hasBiddingObservers() {
        return null != biddingObservable && biddingObservable.countObservers() > 0;
    }

    /**
     * 优先返回后续分组中已有结果的游标，否则返回当前组的游标。
     *
     * @return 已有加载结果的游标
     */
    public LoaderPair getHasResultCursor() {
        // Recurses to the deepest StratifyGroupBase layer whose cursor has a secondaryLoader.
        // Example: in layers A→B→C where only B has one, A returns B's cursor.
        if (null != nextAdLoaderStratifyGroup && nextAdLoaderStratifyGroup instanceof StratifyGroupBase) {
            LoaderPair nextCursor = ((StratifyGroupBase) nextAdLoaderStratifyGroup).getHasResultCursor();
            if (null != nextCursor.secondaryLoader) {
                return nextCursor;
            }
        }
        return bestLoaderCursor;
    }
}
