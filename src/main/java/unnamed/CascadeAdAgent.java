/*
 * Keeps a chain of ad loaders for one ad unit, tells a callback whether loading succeeded, and at
 * show time picks which loader actually displays. Both load callbacks go through handleLoadResult,
 * which sets the shared filled flag and posts notifyLoaded or notifyFailed to the UI thread. The
 * filled flag then gates showAd and findBestLoader. canShow and showAd both start from
 * getBestLoader and may release an expired or outdated loader, insert a replacement and recurse
 * until a usable loader is found or none is left. The create factory builds the agent and calls
 * bindLoader so the given loader starts as both head and tail.
 */
package unnamed;

import android.app.Activity;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

/**
 * 级联广告代理
 *
 * <p>维护已加载的 {@link AdLoader} 链（head/tail），处理加载器的加载结果回调并通知上层；
 * 展示前检查当前加载器是否可用，必要时替换为其他加载器后再发起展示。</p>
 */
public class CascadeAdAgent extends AdChainNode {

    /**
     * The log prefix is built once from unitId, the strategy, adType and a tag that depends on
     * whether the handler is shared. The separators come from decoded constants.
     */
    public CascadeAdAgent(AdConfig3 cfg) {
        super(cfg);
        String cascadeTag = StringDecoder.decode("");
        String watchCascadeTag = handler.isShared() ? StringDecoder.decode("") : cascadeTag;
        logTag = StringDecoder.decode("")
                + unitId + StringDecoder.decode("")// 广告位id
                + cfg.getStrategy() + StringDecoder.decode("")// 广告策略
                + adType + StringDecoder.decode("")
                + watchCascadeTag + StringDecoder.decode("");
    }

    // ---------------------------------------------------------------------
    // 🔹 加载结果处理
    // ---------------------------------------------------------------------

    /**
     * 通知上层加载失败（填充结果回调）
     */
    private void notifyFailed() {
        // With no callback registered, the failure is dropped. This is reached only through the
        // UI-thread post in handleLoadResult.
        if (callback != null) {
            callback.onAdFailed(StringDecoder.decode(""));
        }
    }

    /**
     * 统一处理来自 onLoaderReady / onLoaderLoaded 的结果
     */
    private void handleLoadResult(AdLoader loader) {
        // An empty chain returns here with filled unchanged and no callback fired, so the caller
        // gets neither onAdLoaded nor onAdFailed.
        if (isEmpty()) return;

        // Only the reporting loader's loadSuccess decides filled, so a later failed report clears
        // filled even if other loaders in the chain succeeded.
        if (loader.loadSuccess) {
            filled = true;
            // The best loader is logged separately because it can differ from the loader that just
            // reported.
            AdLoader best = getBestLoader();
            String bestProps = best != null
                    ? StringDecoder.decode("") + best.getSourceName()
                    + StringDecoder.decode("") + best.getPositionId()
                    + StringDecoder.decode("") + best.getEcpm()
                    + StringDecoder.decode("")
                    : "";
            DebugLogger2.debug(tag, logTag
                    + StringDecoder.decode("") + loader.getSourceType()
                    + StringDecoder.decode("") + loader.getPositionId()
                    + StringDecoder.decode("") + loader.getPositionId(), shown);

            DebugLogger2.debug(tag, logTag
                    + StringDecoder.decode("") + bestProps, shown);
            // Results are posted to the UI thread because this method can run on a background
            // thread, for example via display.
            ThreadUtils.runOnUiThread(this::notifyLoaded);
        } else {
            filled = false;
            ThreadUtils.runOnUiThread(this::notifyFailed);
        }
    }

    // ---------------------------------------------------------------------
    // 🔹 工厂方法
    // ---------------------------------------------------------------------

    public static CascadeAdAgent create(AdConfig3 cfg, AdLoader loader) {
        CascadeAdAgent agent = new CascadeAdAgent(cfg);
        agent.bindLoader(loader);
        return agent;
    }

    /**
     * Puts the loader in the chain as the only element and attaches this agent to it.
     */
    private void bindLoader(AdLoader loader) {
        this.head = loader;
        this.tail = loader;

        // 确保挂载到 loader 上
        if (loader.getAdAgent() == null || !(loader.getAdAgent() instanceof CascadeAdAgent)) {
            log.append(StringDecoder.decode(""));
            // removeLoader may change head and tail, so both are set again right after it. A
            // loader already tied to some CascadeAdAgent is not re-pointed here; showAd does that
            // later.
            removeLoader(loader, false);
            this.head = loader;
            this.tail = loader;

            loader.setAdAgent(this);
        }
    }

    // ---------------------------------------------------------------------
    // 🔹 广告加载
    // ---------------------------------------------------------------------

    @Override
    public void loadAd() {
    }

    @Override
    public void release() {
    }

    /**
     * Dropping an expired loader and inserting its replacement triggers a recursive call. The
     * recursion ends when the best loader is usable, is null, or has no replacement. A loader that
     * is not cached, preloaded or bidding counts as showable even when expired.
     */
    @Override
    public boolean canShow() {
        AdLoader curAdLoader = getBestLoader();
        if (curAdLoader != null) {
            if ((curAdLoader.isFromCache() || curAdLoader.isPreloaded() || curAdLoader.isBidding())
                    && curAdLoader.isExpired()) {//已过期的预加载广告需要被丢弃，广告被丢弃后从下一个广告位重新替补
                // The replacement is looked up in the pool that matches whether the current loader
                // is bidding.
                AdLoader curAdLoaderTemp = fetchLoaderDefault(curAdLoader.isBidding());
                if (curAdLoaderTemp != null) {
                    DebugLogger2.debug(tag, logTag + StringDecoder.decode("") + curAdLoaderTemp.getPositionId(), shown);
                    log.append(StringDecoder.decode(""));
                    removeLoaderWithRelease(curAdLoader);
                    insertLoader(curAdLoaderTemp);
                    return canShow();
                }
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    public void showAd(Activity act, int viewGroupId) {
        DebugLogger2.debug(tag, logTag + StringDecoder.decode(""), shown);
        if (filled) {//公用adagent有广告加载就绪才展示，否则报错
            AdLoader curAdLoader = getBestLoader();//当前展示的广告提供者
            // With no loader, a shared handler that has a callback gets onAdShowFailed with 506.
            // Otherwise the error goes through dispatchEvent with 509.
            if (curAdLoader == null) {
                if (getHandler() != null && getHandler().isShared() && callback != null) {
                    callback.onAdShowFailed(new AdError2(506, StringDecoder.decode("")));
                    return;
                }
                DebugLogger2.debug(tag, logTag + StringDecoder.decode(""), shown);
                dispatchEvent(new AdError2(509, StringDecoder.decode("")));
                return;
            }
            // Re-attaching makes sure this agent receives the loader's show events, even if
            // bindLoader did not attach it.
            curAdLoader.setAdAgent(this);
            DebugLogger2.debug(tag, logTag + StringDecoder.decode(""), shown);
            boolean ready = curAdLoader.isExpired();
            boolean isValid = AdEntry.isStrategyChanged(curAdLoader);//检查加载策略是否发生变更，如果发生变更则不展示
            AdLoader curShowAdLoader = null;//当前真正展示的广告提供者
            // A loader is replaced when it is expired or its strategy changed. showFailType
            // records which one applied, and expiry is checked first.
            if (ready || isValid) {
                String showFailType = StringDecoder.decode(ready?"":"");
                DebugLogger2.debug(tag, logTag + showFailType + StringDecoder.decode("") + curAdLoader.getPositionId(), shown);
                removeLoaderWithRelease(curAdLoader);
                curShowAdLoader = fetchLoader(curAdLoader.isBidding(),true);
                if(curShowAdLoader == curAdLoader){//取到的仍是当前加载器时视为没有替补
                    curShowAdLoader = null;
                }

                if (curShowAdLoader != null) {
                    DebugLogger2.debug(tag, logTag + StringDecoder.decode("") + curShowAdLoader.getPositionId(), shown);
                    log.append(StringDecoder.decode(""));
                    // After the replacement is inserted, the recursive showAd reruns every check
                    // on the new best loader, including filled.
                    removeLoader(curAdLoader, false);
                    insertLoader(curShowAdLoader);
                    showAd(act, viewGroupId);//递归调用
                } else {
                    DebugLogger2.debug(tag, logTag + StringDecoder.decode(""), shown);
                    // With no replacement, the same split as the null case applies: shared
                    // handlers get 506 through the callback, and others get 503 through
                    // dispatchEvent.
                    if (getHandler() != null && getHandler().isShared() && callback != null) {
                        curAdLoader.setShowFailReason(StringDecoder.decode(""));
                        callback.onAdShowFailed(new AdError2(506, StringDecoder.decode("")));
                        return;
                    }
                    curAdLoader.setShowFailReason(StringDecoder.decode("") + showFailType);
                    dispatchEvent(new AdError2(503, showFailType));
                }
            } else {
                DebugLogger2.warn(tag, logTag
                        + StringDecoder.decode("")
                        + curAdLoader.getPositionId());
                // The cache setting is passed to whichever strategy picks a substitute below.
                boolean turnOnCache = AdCacheWriter.isCacheEnabled(curAdLoader);
                // When adSwitchOn is false, pickLoader may return one substitute. When it is true,
                // findLoaders returns an array whose slot 0 is the loader to show and slot 1 is a
                // backup.
                if (!adSwitchOn) {
                    curShowAdLoader = pickLoader(curAdLoader, turnOnCache);// 策略判定（可选择替换展示）
                    if (curShowAdLoader != null) {
                        log.append(StringDecoder.decode(""));
                        removeLoaderWithRelease(curAdLoader);
                        insertLoader(curShowAdLoader);
                        // A displaced loader that did not come from the cache is saved to
                        // handlerSlot and committed, so it stays available for later use.
                        if (!curAdLoader.isFromCache()) {
                            saveLoader(handlerSlot, curAdLoader);
                            getHandler().commit(handlerSlot);
                        }
                        DebugLogger2.warn(tag, logTag + StringDecoder.decode("")
                                + curShowAdLoader.getAdInfo() + StringDecoder.decode("")
                                + curAdLoader.getAdInfo() + StringDecoder.decode(""));
                    } else {
                        // With no substitute, a loader that counts as a failure is removed from
                        // the cache, reported with 1, clears filled and fails the show with -500.
                        // Otherwise the original loader is shown as is.
                        if (AdCacheWriter.countsAsFailure(curAdLoader)) {
                            String errorTips = StringDecoder.decode("");
                            DebugLogger2.error(tag, logTag + errorTips);
                            if (curAdLoader.isFromCache()) {
                                DebugLogger2.warn(tag, logTag + StringDecoder.decode(""));
                                curAdLoader.removeFromCache();
                            }
                            StatisticsReporter.report(curAdLoader.getStatisticsAdBean(), 1);
                            filled = false;
                            if (callback != null) {
                                callback.onAdShowFailed(new AdError2(-500, errorTips));
                            }
                            return;
                        } else {
                            DebugLogger2.warn(tag, logTag + StringDecoder.decode(""));
                            curShowAdLoader = curAdLoader;
                        }
                    }
                } else {
                    AdLoader[] showAndBackupLoader = findLoaders(curAdLoader,turnOnCache);
                    curShowAdLoader = showAndBackupLoader[0];
                    AdLoader curReplaceAdLoader = showAndBackupLoader[1];
                    if (curShowAdLoader != null) {
                        // The original loader is taken out of the cache before it is released and
                        // swapped out of the chain.
                        if (curAdLoader.isFromCache()) {
                            curAdLoader.removeFromCache();
                        }
                        log.append(StringDecoder.decode(""));
                        removeLoaderWithRelease(curAdLoader);
                        insertLoader(curShowAdLoader);
                        if (!curAdLoader.isFromCache()) {
                            saveLoader(handlerSlot, curAdLoader);
                            getHandler().commit(handlerSlot);
                        }
                        // The displaced loader is still reported when it counts as a failure, even
                        // though a substitute is shown.
                        if (AdCacheWriter.countsAsFailure(curAdLoader)) {
                            StatisticsReporter.report(curAdLoader.getStatisticsAdBean(), 1);
                        }
                        DebugLogger2.warn(tag, logTag + StringDecoder.decode("")
                                + curShowAdLoader.getAdInfo() + StringDecoder.decode("")
                                + curAdLoader.getAdInfo() + StringDecoder.decode(""));
                    } else {
                        if (AdCacheWriter.countsAsFailure(curAdLoader)) {
                            String errorTips = StringDecoder.decode("");
                            DebugLogger2.error(tag, logTag + errorTips);
                            if (curAdLoader.isFromCache()) {
                                DebugLogger2.warn(tag, logTag + StringDecoder.decode(""));
                                curAdLoader.removeFromCache();
                            }
                            StatisticsReporter.report(curAdLoader.getStatisticsAdBean(), 1);
                            filled = false;
                            if (callback != null) {
                                callback.onAdShowFailed(new AdError2(-500, errorTips));
                            }
                            return;
                        } else {
                            DebugLogger2.warn(tag, logTag + StringDecoder.decode(""));
                            curShowAdLoader = curAdLoader;
                        }
                    }
                    // The shown loader, the original and the backup are passed on together. This
                    // happens only on the adSwitchOn path.
                    AdLoaderLogger.applyFallbackLoader(curShowAdLoader, curAdLoader, curReplaceAdLoader);
                }
                // The chosen loader acts as a template. It stays in the chain, while a copy bound
                // to this context, handler, strategy, adKey and callback is the one that is shown.
                AdLoader loaderTpl = curShowAdLoader;// 真正要展示的 loader
                AdLoader showAdLoader = loaderTpl.copy(context, getHandler(), strategy, adKey, callback);
                showAdLoader.setAdAgent(this);
                showAdLoader.show(act, viewGroupId);
            }
        } else {
            // Showing before any successful load fails through dispatchEvent with -500.
            DebugLogger2.debug(tag, logTag + StringDecoder.decode(""), shown);
            dispatchEvent(new AdError2(-500, StringDecoder.decode("")));
        }
    }

    /**
     * When filled and the chain has a head, the head's available loader is returned. When filled
     * with no head and includeFetch is true, a default non-bidding loader is fetched, inserted and
     * re-read through getBestLoader. In every other case the result is null.
     */
    @Override
    public AdLoader findBestLoader(boolean includeFetch) {
        if (filled && head != null) {
            return head.getAvailableLoader();
        } else if (filled) {
            if (!includeFetch) {
                return null;
            }
            AdLoader curAdLoader = fetchLoaderDefault(false);
            if (curAdLoader != null) {
                DebugLogger2.debug(tag, logTag + StringDecoder.decode("") + curAdLoader.getPositionId(), shown);
                insertLoader(curAdLoader);
                return getBestLoader();
            }
        }
        return null;
    }

    // ---------------------------------------------------------------------
    // 🔹 广告结果回调
    // ---------------------------------------------------------------------

    /**
     * 加载器加载完成回调
     */
    @Override
    public void onLoaderLoaded(AdLoader loader) {
        // Null reports are ignored before logging, so they never reach handleLoadResult.
        if (loader == null) return;

        DebugLogger2.debug(tag, logTag
                + StringDecoder.decode("") + loader.getSourceType()
                + StringDecoder.decode("") + loader.getPositionId()
                + StringDecoder.decode(""), shown);
        handleLoadResult(loader);
    }

    /**
     * 加载器就绪回调
     */
    @Override
    public void onLoaderReady(AdLoader loader) {
        // Follows the same path as onLoaderLoaded, so filled and the callback depend only on this
        // loader's loadSuccess.
        DebugLogger2.debug(tag, logTag
                + StringDecoder.decode("") + loader.getSourceType()
                + StringDecoder.decode("") + loader.getPositionId()
                + StringDecoder.decode(""), shown);
        handleLoadResult(loader);
    }

    @Override
    public void display() {//预加载广告刷新
        // The empty check comes before head is read for logging.
        if (isEmpty()) return;
        DebugLogger2.info(tag, logTag + StringDecoder.decode("") + head.getPositionId());
        // The head's result is replayed off the UI thread. The callback then gets onAdLoaded or
        // onAdFailed again, based on the head's loadSuccess.
        ThreadUtils.runInBackground(this::reloadCurrent, false);
    }

    private void reloadCurrent() {
        // Reuses the load callback so the refresh follows exactly the same filled and notify
        // steps.
        this.onLoaderLoaded(head);
    }

    private void notifyLoaded() {
        DebugLogger2.debug(tag, logTag + StringDecoder.decode(""), shown);
        if (callback != null) {
            callback.onAdLoaded();
        }
    }

}
