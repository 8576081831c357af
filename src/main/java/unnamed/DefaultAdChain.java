package unnamed;

import android.app.Activity;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.List;

public class DefaultAdChain extends CascadeAdManager {
    public DefaultAdChain(AdConfig3 config) {
        super(config);
        logPrefix = StringDecoder.decrypt("") + unitId + StringDecoder.decrypt("") + config.getLabel() + StringDecoder.decrypt("") + adType + StringDecoder.decrypt("");
    }

    // Picks the loader with the highest priority, then weight, then order.
    private static AdLoader selectBestLoader(List<AdLoader> loaders) {
        AdLoader result = null;
        for (AdLoader loader : loaders) {
            if (result == null || (result.getPriority() == loader.getPriority() ? result.getWeight() == loader.getWeight() ? result.getOrder() < loader.getOrder() : result.getWeight() < loader.getWeight() : result.getPriority() < loader.getPriority())) {
                result = loader;
            }
        }
        return result;
    }

    public static void loadAd(CascadeAdManager self, Activity activity, int layoutId) {
        AdLoader finalLoader;
        DebugLogger2.logText(self.tag, self.logPrefix + StringDecoder.decrypt(""));
        AdLoader loadedLoader = self.getLoadedLoader(true);
        AdLoader fetchedLoader = selectBestLoader(self.loaderList);
        if (self.loaderList.size() > 0) {
            self.getHandler().refresh(self.handlerSlot);
        }
        if (loadedLoader != null) {
            loadedLoader.setAdManager(self);
            DebugLogger2.logText(self.tag, self.logPrefix + StringDecoder.decrypt(""));
            boolean expired = loadedLoader.isExpired();
            boolean unavailable = AdEntry.isUnavailable(loadedLoader);
            if (expired || unavailable) {
                String reason = StringDecoder.decrypt(expired ? "" : "");
                DebugLogger2.logText(self.tag, self.logPrefix + reason + StringDecoder.decrypt("") + loadedLoader.getDebugInfo());
                if (fetchedLoader != null) {
                    self.loaderList.remove(fetchedLoader);
                    DebugLogger2.writeChunkedLog(self.tag, self.logPrefix + StringDecoder.decrypt("") + fetchedLoader.getDebugInfo(), self.shown);
                    finalLoader = fetchedLoader;
                } else {
                    self.removeLoaderWithRelease(loadedLoader);
                    finalLoader = self.fetchLoader(loadedLoader.isBidding(), true);
                    if (finalLoader == loadedLoader) {
                        finalLoader = null;
                    }
                    if (finalLoader != null) {
                        DebugLogger2.writeChunkedLog(self.tag, self.logPrefix + StringDecoder.decrypt("") + finalLoader.getDebugInfo(), self.shown);
                    }
                }
                if (finalLoader != null) {
                    DebugLogger2.logText(self.tag, self.logPrefix + StringDecoder.decrypt("") + finalLoader.getDebugInfo());
                    self.log.append(StringDecoder.decrypt(""));
                    self.removeLoader(loadedLoader, false);
                    self.insertLoader(finalLoader);
                    self.showAd(activity, layoutId);
                    return;
                } else {
                    DebugLogger2.logText(self.tag, self.logPrefix + StringDecoder.decrypt(""));
                    loadedLoader.onShowFailed(StringDecoder.decrypt("") + reason);
                    if (self.callback != null) {
                        self.callback.onFailed(new AdError2(503, reason));
                    }
                    return;
                }
            } else {
                DebugLogger2.logLongMessage(self.tag, self.logPrefix + StringDecoder.decrypt("") + loadedLoader.getDebugInfo());
                boolean replaceable = AdCacheWriter.isReplaceable(loadedLoader);
                if (!self.concurrentMode) {
                    finalLoader = self.findLoader(loadedLoader, replaceable);
                    if (finalLoader != null) {
                        self.log.append(StringDecoder.decrypt(""));
                        self.removeLoaderWithRelease(loadedLoader);
                        self.insertLoader(finalLoader);
                        if (!loadedLoader.isCached()) {
                            self.saveLoader(self.handlerSlot, loadedLoader);
                            self.getHandler().refresh(self.handlerSlot);
                        }
                        DebugLogger2.logLongMessage(self.tag, self.logPrefix + StringDecoder.decrypt("") + finalLoader.getPriority() + StringDecoder.decrypt("") + loadedLoader.getPriority() + StringDecoder.decrypt(""));
                    } else {
                        if (AdCacheWriter.isOverLimit(loadedLoader)) {
                            StringDecoder.decrypt("");
                            DebugLogger2.logIfEnabled(self.tag, self.logPrefix + StringDecoder.decrypt(""));
                            StatisticsReporter.report(loadedLoader.getStatisticsAdBean(), 1);
                            if (!loadedLoader.isCached()) {
                                self.log.append(StringDecoder.decrypt(""));
                                self.removeLoaderWithRelease(loadedLoader);
                                self.saveLoader(self.handlerSlot, loadedLoader);
                                self.getHandler().refresh(self.handlerSlot);
                            } else {
                                DebugLogger2.logLongMessage(self.tag, self.logPrefix + StringDecoder.decrypt(""));
                                loadedLoader.releaseCache();
                            }
                            self.filled = false;
                            if (self.callback != null) {
                                self.callback.onFailed(new AdError2(-500, StringDecoder.decrypt("")));
                                return;
                            }
                            return;
                        }
                        DebugLogger2.logLongMessage(self.tag, self.logPrefix + StringDecoder.decrypt(""));
                        finalLoader = loadedLoader;
                    }
                } else {
                    AdLoader[] loadersArr = self.findLoaders(loadedLoader, replaceable);
                    finalLoader = loadersArr[0];
                    AdLoader nextLoader = loadersArr[1];
                    if (finalLoader != null) {
                        if (loadedLoader.isCached()) {
                            loadedLoader.releaseCache();
                        }
                        self.log.append(StringDecoder.decrypt(""));
                        self.removeLoaderWithRelease(loadedLoader);
                        self.insertLoader(finalLoader);
                        if (!loadedLoader.isCached()) {
                            self.saveLoader(self.handlerSlot, loadedLoader);
                            self.getHandler().refresh(self.handlerSlot);
                        }
                        if (AdCacheWriter.isOverLimit(loadedLoader)) {
                            StatisticsReporter.report(loadedLoader.getStatisticsAdBean(), 1);
                        }
                        DebugLogger2.logLongMessage(self.tag, self.logPrefix + StringDecoder.decrypt("") + finalLoader.getPriority() + StringDecoder.decrypt("") + loadedLoader.getPriority() + StringDecoder.decrypt(""));
                    } else {
                        if (AdCacheWriter.isOverLimit(loadedLoader)) {
                            StringDecoder.decrypt("");
                            DebugLogger2.logIfEnabled(self.tag, self.logPrefix + StringDecoder.decrypt(""));
                            StatisticsReporter.report(loadedLoader.getStatisticsAdBean(), 1);
                            if (!loadedLoader.isCached()) {
                                self.log.append(StringDecoder.decrypt(""));
                                self.removeLoaderWithRelease(loadedLoader);
                                self.saveLoader(self.handlerSlot, loadedLoader);
                                self.getHandler().refresh(self.handlerSlot);
                            } else {
                                DebugLogger2.logLongMessage(self.tag, self.logPrefix + StringDecoder.decrypt(""));
                                loadedLoader.releaseCache();
                            }
                            self.filled = false;
                            if (self.callback != null) {
                                self.callback.onFailed(new AdError2(-500, StringDecoder.decrypt("")));
                                return;
                            }
                            return;
                        }
                        DebugLogger2.logLongMessage(self.tag, self.logPrefix + StringDecoder.decrypt(""));
                        finalLoader = loadedLoader;
                    }
                    AdLoaderLogger.applyFallbackLoader(finalLoader, loadedLoader, nextLoader);
                }
            }
            finalLoader = finalLoader.rebind(self.context, self.getHandler(), self.strategy, self.adKey, self.callback);
            finalLoader.setAdManager(self);
            finalLoader.show(activity, layoutId);
        } else if (self.parent != null) {
            DebugLogger2.logText(self.tag, self.logPrefix + StringDecoder.decrypt(""));
            self.parent.showAd(activity, layoutId);
        } else {
            DebugLogger2.logText(self.tag, self.logPrefix + StringDecoder.decrypt(""));
            int errorCode;
            String errorMsg;
            self.filled = false;
            if (self.getHandler().isLoading(self.adKey)) {
                errorCode = 509;
                errorMsg = StringDecoder.decrypt("");
            } else {
                errorCode = 500;
                errorMsg = StringDecoder.decrypt("");
            }
            if (self.callback != null) {
                self.callback.onFailed(new AdError2(errorCode, errorMsg));
            }
        }
    }

    @Override
    public boolean canShow() {
        AdLoader loader = getLoadedLoader(true);
        if (loader != null) {
            if ((loader.isCached() || loader.isPreloaded() || loader.isBidding()) && loader.isExpired()) {
                AdLoader newLoader = fetchLoaderDefault(loader.isBidding());
                if (newLoader != null) {
                    DebugLogger2.writeChunkedLog(tag, logPrefix + StringDecoder.decrypt("") + newLoader.getDebugInfo(), shown);
                    log.append(StringDecoder.decrypt(""));
                    removeLoaderWithRelease(loader);
                    insertLoader(newLoader);
                    return canShow();
                }
            }
            return true;
        } else if (this.parent != null) {
            return this.parent.canShow();
        } else {
            return false;
        }
    }

    @Override
    public void showAd(Activity activity, int layoutId) {
        loadAd(this, activity, layoutId);
    }
}
