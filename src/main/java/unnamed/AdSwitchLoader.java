/*
 * Chooses which loaded ad to display for an ad position and moves loaders into and out of this
 * controller before display. canShow and showAd both start from getBestLoader. showAd also takes
 * the first pending loader as a fallback. An expired or invalid loader is swapped for a
 * replacement, and the method calls itself again. Otherwise a display loader is picked by one of
 * two strategies, controlled by adSwitchOn, and a recreated copy of it is shown. Failures go out
 * through dispatchEvent (codes 500, 503 and 509) or through callback.onAdFailed (code -500).
 */
package unnamed;

import android.app.Activity;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

public class AdSwitchLoader extends AdLoadController {

    /**
     * logPrefix joins the inherited positionId and adType with the config id. It is prepended to
     * the debug log messages in this class.
     */
    public AdSwitchLoader(AdConfig3 adContext) {
        super(adContext);
        logPrefix = StringDecoder.decode("") + positionId + StringDecoder.decode("")
                + adContext.getAdConfigId() + StringDecoder.decode("") + adType
                + StringDecoder.decode("");
    }

    /**
     * Moves newLoader out of whatever controller holds it and binds it to adContext if it has not
     * been shown yet. Then it removes an unshown oldLoader, binds it and inserts it back into this
     * controller.
     */
    @Override
    public void switchLoader(AdLoader oldLoader, AdLoader newLoader) {
        if (newLoader != null) {
            // The loader is removed and released from its current controller first, so that it is
            // not held by two controllers after the swap.
            if (newLoader.getLoadController() != null) {
                logBuilder.append(StringDecoder.decode(""));
                newLoader.getLoadController().removeLoaderWithRelease(newLoader);
            }
            if (!newLoader.isShown()) {
                bindLoader(adContext, newLoader);
            }
        }
        // 对于旧加载的，绑定数据
        if (!oldLoader.isShown()) {
            logBuilder.append(StringDecoder.decode(""));
            removeLoaderWithRelease(oldLoader);
            bindLoader(adContext, oldLoader);
            insertLoader(oldLoader);
        }
    }

    /**
     * Returns false when there is no best loader. It returns true when the best loader has not
     * been shown, has not failed to show and is not a cached ad. A loader that is shown, failed or
     * cached also passes while it has not expired.
     */
    @Override
    public boolean canShow() {
        AdLoader loader = getBestLoader();
        if (loader != null) {
            // 已过期时换用另一个加载
            if (loader.isShown() || loader.isShowFailed() || loader.isCacheAd()) {
                // An expired loader is replaced by one fetched with the same cache flag, and the
                // check runs again. The recursion stops when the new best loader has not expired
                // or when no replacement is found. In that second case the result is false.
                if (loader.isExpired()) {
                    AdLoader newLoader = fetchLoaderDefault(loader.isCacheAd());
                    if (newLoader != null) {
                        DebugLogger2.writeChunkedLog(logTag, logPrefix + StringDecoder.decode("") + newLoader.getLogInfo(), logTagSuffix);
                        logBuilder.append(StringDecoder.decode(""));
                        removeLoaderWithRelease(loader);
                        insertLoader(newLoader);
                        return canShow();
                    }
                    return false;
                } else {
                    return true;
                }
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Always uses the current best loader. The recursive calls at the expired-loader swap rely on
     * that, because the inserted replacement is picked up on re-entry.
     */
    @Override
    public void showAd(Activity activity, int containerId) {
        DebugLogger2.writeChunkedLog(logTag, logPrefix + StringDecoder.decode(""), logTagSuffix);

        // 选择本次展示的广告源
        AdLoader oldLoader = getBestLoader();
        AdLoader oldFallbackLoader = null;

        // The fallback is the first pending loader. It stays null when nothing is pending.
        int size = pendingLoaders.size();
        if (size > 0) {
            oldFallbackLoader = pendingLoaders.get(0);
        }

        if (oldLoader != null) {

            oldLoader.setLoadController(this);

            DebugLogger2.writeChunkedLog(logTag, logPrefix + StringDecoder.decode(""), logTagSuffix);

            boolean expired = oldLoader.isExpired();
            boolean invalid = AdEntry.isInvalid(oldLoader);
            // expired takes precedence over invalid when choosing the reason text that is logged
            // and reported.
            if (expired || invalid) {
                String reason = expired ? StringDecoder.decode("") : StringDecoder.decode("");
                DebugLogger2.writeChunkedLog(logTag, logPrefix + reason + StringDecoder.decode("") + oldLoader.getLogInfo(), logTagSuffix);

                AdLoader newLoader;
                // Uses the pending fallback when there is one. Otherwise the expired loader is
                // released and a new loader is fetched with the same cache flag.
                if (oldFallbackLoader != null) {
                    newLoader = oldFallbackLoader;
                    DebugLogger2.writeChunkedLog(logTag, logPrefix + StringDecoder.decode("") + newLoader.getLogInfo(), logTagSuffix);
                } else {
                    removeLoaderWithRelease(oldLoader);
                    newLoader = fetchLoader(oldLoader.isCacheAd(), true);
                    // If fetchLoader hands back the same object, it is discarded. Reinserting it
                    // would only make the recursive showAd find the same unusable loader again.
                    if (newLoader == oldLoader) {
                        newLoader = null;
                    }
                    if (newLoader != null) {
                        DebugLogger2.writeChunkedLog(logTag, logPrefix + StringDecoder.decode("") + newLoader.getLogInfo(), logTagSuffix);
                    }
                }

                // The old loader is taken out, the replacement is inserted, and display restarts
                // with the replacement as a candidate.
                if (newLoader != null) {
                    logBuilder.append(StringDecoder.decode(""));
                    // 换上新的加载后重新走展示流程
                    removeLoader(oldLoader, false);
                    insertLoader(newLoader);
                    showAd(activity, containerId);
                } else {
                    DebugLogger2.writeChunkedLog(logTag, logPrefix + StringDecoder.decode(""), logTagSuffix);
                    // With no replacement, the failure is recorded on the loader and reported as
                    // error 503 with the expired-or-invalid reason.
                    oldLoader.recordShowError(StringDecoder.decode("") + reason);
                    dispatchEvent(new AdError2(503, reason));
                }
            } else {
                DebugLogger2.logLongMessage(logTag, logPrefix + StringDecoder.decode("") + oldLoader.getLogInfo());

                boolean isBidding = AdChecker.isBidding(oldLoader);
                AdLoader newLoader = oldLoader;
                // Both strategies produce newLoader, which is the source of the instance recreated
                // for display. If no other loader is chosen, newLoader falls back to oldLoader.
                if (!adSwitchOn) {
                    // A negative result means the fallback ranks above the best loader. The
                    // fallback is then moved (removed and reinserted) and treated as oldLoader
                    // from here on.
                    int oldResult = compareLoaders(oldLoader, oldFallbackLoader);
                    if (oldResult < 0) {
                        logBuilder.append(StringDecoder.decode(""));
                        removeLoaderWithRelease(oldFallbackLoader);
                        insertLoader(oldFallbackLoader);
                        oldLoader = oldFallbackLoader;
                    }
                    newLoader = pickLoader(oldLoader, isBidding);
                    if (newLoader != null) {
                        logBuilder.append(StringDecoder.decode(""));
                        // 移除之前的加载
                        removeLoaderWithRelease(oldLoader);
                        // 将展示的加载放回栈顶
                        insertLoader(newLoader);
                        // An old loader that was never shown is bound back to the context, and the
                        // handler processes its tasks so it stays usable.
                        if (!oldLoader.isShown()) {
                            bindLoader(adContext, oldLoader);
                            getHandler().processTasks(adContext);
                        }

                        DebugLogger2.logLongMessage(logTag, logPrefix + StringDecoder.decode("") + newLoader.getWeightInfo()
                                + StringDecoder.decode("") + oldLoader.getWeightInfo()
                                + StringDecoder.decode(""));
                    } else {
                        // When nothing better is picked, SDK-platform loaders abort the display
                        // with -500 through the callback. Other loaders are shown as they are.
                        boolean belongSDKPlatform = AdChecker.isSdkPlatform(oldLoader);
                        if (belongSDKPlatform) {

                            String message0 = StringDecoder.decode("");

                            String reason = message0;
                            DebugLogger2.logError(logTag, logPrefix
                                    + reason);
                            // Cleared before the failure is reported.
                            shown = false;

                            StatisticsReporter.reportShowState(oldLoader.getStatisticsAdBean(), 1);

                            // An unshown old loader is kept for reuse. One that was already shown
                            // is destroyed.
                            if (!oldLoader.isShown()) {
                                bindLoader(adContext, oldLoader);
                                getHandler().processTasks(adContext);
                            } else {
                                DebugLogger2.logLongMessage(logTag, logPrefix + StringDecoder.decode(""));
                                oldLoader.destroy();
                            }

                            AdCallback callback = this.callback;
                            if (callback != null) {
                                callback.onAdFailed(new AdError2(-500, reason));
                            }
                            return;
                        } else {
                            DebugLogger2.logLongMessage(logTag, logPrefix + StringDecoder.decode(""));
                            newLoader = oldLoader;
                        }
                    }
                } else {
                    // findLoaders returns a two-element array: index 0 is the loader to display,
                    // index 1 is the fallback passed to applyFallbackLoader.
                    AdLoader[] loaders = findLoaders(oldLoader, isBidding);
                    newLoader = loaders[0];
                    AdLoader newFallbackLoader = loaders[1];
                    if (newLoader != null) {
                        // An old loader that has already been shown is destroyed before it is
                        // swapped out, because it cannot be shown again.
                        if (oldLoader.isShown()) {
                            oldLoader.destroy();
                        }
                        logBuilder.append(StringDecoder.decode(""));
                        // 移除之前的加载
                        removeLoaderWithRelease(oldLoader);
                        // 将展示的加载放回栈顶
                        insertLoader(newLoader);
                        if (!oldLoader.isShown()) {
                            bindLoader(adContext, oldLoader);
                            getHandler().processTasks(adContext);
                        }
                        boolean belongSDKPlatform = AdChecker.isSdkPlatform(oldLoader);
                        if (belongSDKPlatform) {
                            StatisticsReporter.reportShowState(oldLoader.getStatisticsAdBean(), 1);
                        }

                        DebugLogger2.logLongMessage(logTag, logPrefix + StringDecoder.decode("") + newLoader.getWeightInfo()
                                + StringDecoder.decode("") + oldLoader.getWeightInfo()
                                + StringDecoder.decode(""));
                    } else {
                        boolean belongSDKPlatform = AdChecker.isSdkPlatform(oldLoader);
                        if (belongSDKPlatform) {

                            String message0 = StringDecoder.decode("");

                            String reason = message0;
                            DebugLogger2.logError(logTag, logPrefix
                                    + reason);
                            shown = false;

                            StatisticsReporter.reportShowState(oldLoader.getStatisticsAdBean(), 1);

                            if (!oldLoader.isShown()) {
                                bindLoader(adContext, oldLoader);
                                getHandler().processTasks(adContext);
                            } else {
                                DebugLogger2.logLongMessage(logTag, logPrefix + StringDecoder.decode(""));
                                oldLoader.destroy();
                            }

                            AdCallback callback = this.callback;
                            if (callback != null) {
                                callback.onAdFailed(new AdError2(-500, reason));
                            }
                            return;
                        } else {
                            DebugLogger2.logLongMessage(logTag, logPrefix + StringDecoder.decode(""));
                            newLoader = oldLoader;
                        }
                    }
                    AdLoaderLogger.applyFallbackLoader(newLoader, oldLoader, newFallbackLoader);
                }
                // 基于选中的加载创建新实例并展示
                AdLoader loader = newLoader.recreate(context, getHandler(), strategy, adKey, callback);
                loader.setLoadController(this);
                loader.show(activity, containerId);
            }
        } else {
            // No loader is available. The error code is 500 by default and 509 when the handler
            // reports that preloading is skipped for adKey.
            DebugLogger2.writeChunkedLog(logTag, logPrefix + StringDecoder.decode(""), logTagSuffix);
            shown = false;
            int code = 500;
            String message1 = StringDecoder.decode("");
            if (getHandler().skipPreload(adKey)) {
                code = 509;
                message1 = StringDecoder.decode("");
            }

            dispatchEvent(new AdError2(code, message1));
        }

    }
}
