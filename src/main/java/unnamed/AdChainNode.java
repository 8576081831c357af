/*
 * Keeps a doubly linked list of ad loaders for one ad request, bounded by head and tail, and
 * leaves loading, ranking and showing to subclasses through abstract hooks. Each linked loader
 * records this node as its chain, so unlinking is passed to whichever node owns the loader. Bid
 * prices from several sources are folded into a top price and an average, stored per loader, and
 * pushed up the parent nodes. A node can also be filled from a shared loader cache or a bottom
 * pool instead of loading. Load-end callbacks are posted to the main thread and run at most once
 * per loader.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.core.XYAdHandler;
import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Observer;
import java.util.Set;

/**
 * 广告源链表节点抽象
 */
public abstract class AdChainNode {

    @Nullable
    public final String sourceType;
    /**
     * Upward link, set only through setParent, which requires the exact same class; destroy and
     * applyBidResults both walk it.
     */
    public AdChainNode parent;
    public AdConfig3.AdSlot2 slot;
    public final XYAdHandler handler;
    public boolean started;
    public final AdConfig strategy;
    public boolean bidding;
    public String tag;
    /**
     * Head and tail are the two ends of the loader list; every list edit below must keep them in
     * step with the loaders' prev and next links.
     */
    public AdLoader head;
    public AdLoader tail;
    public List<AdLoader> loaderList;
    public boolean adSwitchOn;
    public StringBuffer log;
    public final String handlerSlot;
    @Nullable
    public AdCallback callback;
    /**
     * destroyed is set by destroy, which also clears the callback, so dispatchEvent drops any
     * later events.
     */
    public boolean destroyed, autoLoad, reportEnabled;
    private final int priority;
    public long timestamp;
    public final Context context;
    public boolean shown, filled, finished, pending;
    public final String unitId;
    public final int maxCount, adType;
    public final String sceneId;
    public String adKey;
    public String logPrefix;
    /**
     * Per-source bid results from the last applyBidResults call; the same map instance is shared
     * with every ancestor node.
     */
    public Map<String, BidResults.BidResult> resultMap;

    /**
     * Copies request settings from the config; started and pending begin false, and the log buffer
     * and loader list begin empty.
     */
    public AdChainNode(AdConfig3 config) {
        this.handler = config.getHandler();
        this.adKey = config.getAdKey();
        this.adType = config.getAdType();
        this.unitId = config.getUnitId();
        this.sceneId = config.getSceneId();
        // The handler is dereferenced here and at the tag line, so the config must supply a
        // non-null handler.
        this.handlerSlot = this.handler.getSlotKey();
        this.callback = config.getCallback();
        this.strategy = config.getStrategy();
        this.context = config.getContext();
        this.priority = config.getPriority();
        this.slot = config.getSlot();
        this.started = false;
        this.tag = (handler.getTag() + StringDecoder.decode(""));
        this.loaderList = new ArrayList<>();
        this.adSwitchOn = AdConfigManager2.getInstance().isDisabled();
        this.log = new StringBuffer();
        this.autoLoad = config.isAutoLoad();
        this.reportEnabled = config.isReportEnabled();
        this.sourceType = config.getSourceType();
        this.maxCount = config.getMaxCount();
        this.pending = false;
    }


    public abstract boolean canShow();

    public abstract void display();

    public abstract void release();

    /**
     * Marks this node and then each ancestor as destroyed and drops their callbacks; loaders in
     * the list are not released here.
     */
    public void destroy() {
        destroyed = true;
        callback = null;
        if (parent != null) {
            parent.destroy();
        }
    }

    public abstract void showAd(final Activity activity, final int times);

    public abstract void onLoaderLoaded(AdLoader loader);

    public abstract void onLoaderReady(AdLoader loader);

    public void dispatchEvent(AdError2 error) {
        // Reading the callback into a local once means a destroy that nulls the field between the
        // check and the call cannot cause a null dereference.
        final AdCallback eve = callback;
        if (eve == null) return;
        eve.onEvent(error);
    }

    public abstract void loadAd();

    public void addObserver(Observer observer) {
    }

    public AdTracker2 getTracker() {
        return null;
    }

    /**
     * 清空链表头
     *
     * @param release 是否释放原头部loader
     */
    public void clearHead(boolean release) {
        // Drops only the head reference; tail and the loaders' links stay as they were, and the
        // loaders are released only when release is true.
        if (head == null) return;
        if (release) {
            head.releaseChain();
        }
        head = null;
    }

    /**
     * Walks from head toward the given loader and returns false if any earlier loader is still
     * loading, or has loaded but not been consumed. The walk stops early at the end of the list or
     * at the first loader whose priority number is higher than the given loader's, so loaders past
     * that point are not checked.
     */
    public boolean isPrecededDone(AdLoader loader) {
        AdLoader loaderP = head;
        while (loaderP != loader) {
            if (!loaderP.loadFinished) return false;
            if (loaderP.loadSucceed && !loaderP.consumed) return false;
            loaderP = loaderP.getNext();
            if (loaderP == null) break;
            if (loaderP.getPriority() > loader.getPriority()) break;
        }
        return true;
    }

    public boolean isBidding() {
        return bidding;
    }

    public boolean isCached() {
        // True only when a handler exists and it holds a cache entry under this node's ad key.
        return getHandler() != null && getHandler().hasCache(adKey);
    }

    public AdLoader pickLoader(AdLoader loader, boolean auto) {
        return AdLoaderSelector.selectLoader(this.unitId, handler, loader, auto);
    }

    public boolean isCurrent(AdLoader loader) {
        // Identity check against the subclass's pick made with auto set to false.
        AdLoader bestLoader = findBestLoader(false);
        return bestLoader != null && bestLoader == loader;
    }

    public String getUnitId() {
        return unitId;
    }

    /**
     * 将给定广告源设置为头广告
     */
    public void setHeadLoader(AdLoader head) {
        // Head and tail both become this loader, so the node's ends no longer reach the rest of
        // the old list, though those loaders are not unlinked.
        log.append(StringDecoder.decode(""));
        this.head = head;
        this.tail = head;
        // When the loader has no owning node, the removal call below only writes to the log,
        // because unlinkLoader destroys a loader only when this node owns it; head and tail are
        // then set again and ownership is claimed.
        if (head.getChain() == null) {
            log.append(StringDecoder.decode(""));
            removeLoaderWithRelease(head);
            this.head = head;
            this.tail = head;
            head.setChain(this);
        }
    }

    public String getAdKey() {
        return adKey;
    }

    public void releaseKey(AdLoader loader) {
        // The loader argument is not used; only the handler's cache entry for this node's ad key
        // is removed.
        getHandler().removeCache(adKey);
    }


    public boolean isEmpty() {
        return head == null;
    }

    /**
     * 汇总各来源出价，计算最高价与均价并写回各loader及上级链
     */
    public void applyBidResults(Map<String, Double> map, AdChainNode parent) {
        // Negative prices are left out of the top and the average, and the winner is the first
        // source, in map iteration order, whose price is strictly higher than all before it.
        // Example: {a: 2.0, b: -1.0, c: 4.0} gives count 2, total 6.0, average 3.0, top 4.0,
        // winner c.
        double bidPrice = 0d;
        double averageBidPrice = 0d;
        String winner = StringDecoder.decode("");
        XYAdHandler.BidNotifier notifier = new XYAdHandler.BidNotifier(handler);
        Map<String, BidResults.BidResult> resultMap = null;
        BidResults.BidResult parentResult = null;
        if (map.size() > 0) {
            resultMap = new HashMap<>();
            int count = 0;
            double total = 0;
            for (Map.Entry<String, Double> e : map.entrySet()) {
                double price = e.getValue();
                String key = e.getKey();
                if (price < 0) continue;
                ++count;
                if (bidPrice < price) {
                    bidPrice = price;
                    winner = key;
                }
                total += price;
            }
            // When every price is negative or all are zero, count or total is zero, so the average
            // is set to 0 rather than divided.
            if (total > 0) averageBidPrice = total / count;
            else averageBidPrice = 0;
            // The average is written back into the caller's map under one more key, so the map is
            // changed and the second loop also builds a result for that entry.
            map.put(StringDecoder.decode(""), averageBidPrice);
            for (Map.Entry<String, Double> e : map.entrySet()) {
                final String key = e.getKey();
                // theKey is used only in log text; the result is created and stored under the raw
                // key.
                final String theKey = StringDecoder.decode("").equals(key)
                        ? StringDecoder.decode("") : key;
                BidResults.BidResult result = null;
                // Results are created only when a parent is given; with no parent every key maps
                // to null in resultMap.
                if (parent != null) {
                    double price = e.getValue();
                    double localBid = bidPrice;
                    boolean parentChecked = false;
                    // A negative price is replaced by the local top bid and flagged, so in the
                    // example b gets price 4.0 and its fallback source is set to c.
                    if (price < 0) {
                        price = localBid;
                        parentChecked = true;
                    }
                    LogUtils.d(tag, logPrefix + StringDecoder.decode("") + sourceType
                            + StringDecoder.decode("") + theKey + StringDecoder.decode("")
                            + price + StringDecoder.decode(""));
                    result = BidResults.create(this.maxCount, sourceType, priority, price, key);
                    // parentResult is the first result created, then replaced by the winner's
                    // result when the winner's entry comes up.
                    if (parentResult == null || key.equals(winner)) parentResult = result;
                    if (result == null) {
                        LogUtils.w(tag, logPrefix + StringDecoder.decode("") + sourceType
                                + StringDecoder.decode("") + theKey + StringDecoder.decode("")
                                + price + StringDecoder.decode(""));
                        // When BidResults.create returns null, configuration for the parent's unit
                        // id is requested again and null is stored for this key.
                        AdConfigManager2.getInstance().requestFor(parent.getUnitId());
                    } else {
                        result.topPrice = localBid;
                        result.averagePrice = averageBidPrice;
                        result.topSource = winner;
                        if (parentChecked) {
                            result.fallbackSource = winner;
                        }
                        LogUtils.d(tag, logPrefix + StringDecoder.decode("") + sourceType
                                + StringDecoder.decode("") + theKey + StringDecoder.decode("")
                                + price + StringDecoder.decode("")
                                + result.toLogString());
                        notifier.send(result);
                    }
                }
                resultMap.put(key, result);
            }
            // For ad type 0 each loader in the list gets the result for its source type, or a
            // default built from this node's top price, average and winner when none exists.
            if (adType == 0) {
                AdLoader prev = head;
                while (prev != null) {
                    BidResults.BidResult result = resultMap.get(prev.getSource().getSourceType());
                    if (result == null) {
                        result = BidResults.BidResult.createDefault(
                            sourceType,
                            bidPrice,
                            averageBidPrice,
                            winner);
                    }
                    prev.setBidResult(result, null);
                    prev = prev.getNext();
                }
            }
        }
        this.resultMap = resultMap;
        // The default covers an empty map, a missing parent, or creation returning null for every
        // key.
        if (parentResult == null) {
            parentResult = BidResults.BidResult.createDefault(sourceType, bidPrice, averageBidPrice, winner);
        }
        BidResults.BidResult finalResult = parentResult;
        if (getHandler() != null) getHandler().setBidResult(adKey, finalResult);
        AdChainNode chain = parent;
        // Every ancestor gets the same resultMap instance, and ancestors that are BaseAdController
        // also get the final result.
        while (chain != null) {
            chain.resultMap = resultMap;
            if (chain instanceof BaseAdController) {
                ((BaseAdController) chain).adResult = finalResult;
            }
            chain = chain.parent;
        }
    }

    /**
     * 取最优广告源
     */
    public AdLoader getBestLoader() {
        return findBestLoader(true);
    }

    public abstract AdLoader findBestLoader(boolean auto);

    public AdLoader fetchLoader(boolean maxCount, boolean auto) {
        // The maxCount flag is passed straight to the handler along with auto.
        return handler.obtainLoader(maxCount, auto);
    }

    public AdLoader fetchNextLoader(boolean maxCount) {
        return fetchLoader(maxCount, false);
    }

    public boolean isStarted() {
        return started;
    }

    public int getPriority() {
        return priority;
    }

    public boolean isFilled() {
        return filled;
    }

    /**
     * Zero-based position counted from head, or -1 for an empty list; a loader not in the list
     * returns the list length, e.g. 3 for a three-loader list.
     */
    public int indexOf(AdLoader loader) {
        AdLoader loader1 = head;
        if (loader1 == null) return -1;
        int i = 0;
        while (loader1 != null) {
            if (loader1 != loader) {
                loader1 = loader1.getNext();
                i += 1;
            } else break;
        }
        return i;
    }

    /**
     * 将广告源插入老大位置
     */
    public void insertLoader(AdLoader loader) {
        log.append(StringDecoder.decode("")).append(loader.getPositionId())
            .append(StringDecoder.decode("")).append(loader.getPriority())
            .append(StringDecoder.decode(""));
        // Already at the front, so nothing is relinked and the index is left as it was.
        if (loader == head) return;
        log.append(StringDecoder.decode(""));
        // Unlinks the loader from whichever node owns it, without destroying it, before it is
        // placed in front.
        removeLoader(loader, false);
        if (head != null) {
            head.setPrev(loader);
            loader.setNext(head);
            // After linking, if the old head has no next it was the only loader, so it becomes the
            // tail.
            if (head.getNext() == null) tail = head;
        } else {
            loader.setPrev(null);
            loader.setNext(null);
            tail = loader;
        }
        this.head = loader;
        loader.setChain(this);
        // Recomputed after relinking; for the new head this gives 0.
        loader.setIndex(indexOf(loader));
    }

    public AdLoader[] findLoaders(AdLoader loader, boolean ignoreFirst) {
        return AdLoaderSelector.selectBestLoaders(unitId, handler, loader, ignoreFirst, false);
    }

    public boolean isPending() {
        return pending;
    }

    public boolean isFinished() {
        return finished;
    }

    /**
     * Returns true when a loader from the shared cache or the bottom pool becomes the head. A
     * cached loader is first only peeked and is taken only if it belongs to a different handler.
     * With no excluded loader it is taken at once; with one, it is taken only when its ecpm is
     * strictly higher, and the excluded loader is moved out to the handler's store.
     */
    public boolean tryFillLoader(AdLoader excludeLoader) {
        AdLoader loader = null;
        XYAdHandler handler = this.handler;
        if (handler != null) {
            if (handler.canUseCache()) {
                loader = LoaderCache.getInstance().peekLoader(handler.getCacheKey(), handler.getPosition(), handler.getAdStyle(), false);
                if (loader != null) {
                    if (loader.getHandler() != handler) {
                        LogUtils.d(tag, logPrefix + StringDecoder.decode(""));
                        if (excludeLoader == null) {
                            loader = LoaderCache.getInstance().takeLoader(handler.getCacheKey(), handler.getPosition(), handler.getAdStyle());
                            if (loader != null) {
                                LogUtils.d(tag, logPrefix + StringDecoder.decode(""));
                                log.append(StringDecoder.decode(""));
                                this.setHeadLoader(loader);
                                // Only the two paths without an excluded loader set filled; the
                                // replacement path below returns true without setting it.
                                filled = true;
                                return true;
                            }
                        } else {
                            if (excludeLoader.getEcpm() < loader.getEcpm()) {
                                LogUtils.d(tag, logPrefix + StringDecoder.decode(""));
                                loader = LoaderCache.getInstance().takeLoader(handler.getCacheKey(), handler.getPosition(), handler.getAdStyle());
                                if (loader != null) {
                                    log.append(StringDecoder.decode(""));
                                    // The excluded loader is unlinked without being destroyed,
                                    // kept in the handler under this node's slot key, and its
                                    // handler is told it was removed.
                                    removeLoader(excludeLoader, false);
                                    saveLoader(handlerSlot, excludeLoader);
                                    if (excludeLoader.getHandler() != null) {
                                        excludeLoader.getHandler().onLoaderRemoved(
                                            excludeLoader.getCacheKey(), excludeLoader);
                                    }
                                    log.append(StringDecoder.decode(""));

                                    setHeadLoader(loader);
                                    return true;
                                }
                            }
                        }
                    } else {
                        LogUtils.d(tag, logPrefix + StringDecoder.decode(""));
                    }
                } else {
                    LogUtils.d(tag, logPrefix + StringDecoder.decode(""));
                    boolean isCacheEnable = BottomAdPoolManager.getInstance().isPositionAllowed(
                        handler.getPosition(), ConfigManager3.getCachedPosition(handler.getPosition()));
                    // The bottom pool is tried only for a fresh fill with no excluded loader and
                    // only when the pool manager allows this position.
                    if (excludeLoader == null && isCacheEnable) {
                        LogUtils.d(tag, logPrefix + StringDecoder.decode(""));
                        loader = LoaderCache.getBottomPool().fetchAd(handler.getBottomAdId(), true);
                        if (loader != null) {
                            LogUtils.d(tag, logPrefix + StringDecoder.decode("") + loader.getPositionId()
                                    + StringDecoder.decode("") + loader.getSourceId());
                            log.append(StringDecoder.decode(""));
                            setHeadLoader(loader);
                            filled = true;
                            return true;
                        }
                    } else if (!isCacheEnable){
                        LogUtils.i(tag, StringDecoder.decode("") + handler.getPosition()
                                + StringDecoder.decode(""));
                    }
                }
            } else {
                LogUtils.d(tag, logPrefix + StringDecoder.decode(""));
            }
        }
        return false;
    }

    public AdLoader getFirstUnfinished() {
        // Returns the first loader in list order whose load has not finished, or null when every
        // loader has finished or the list is empty.
        AdLoader loader = head;
        while (loader != null) {
            if (!loader.loadFinished) return loader;
            loader = loader.getNext();
        }
        return null;
    }

    public void removeLoader(AdLoader loader, boolean free) {
        log.append(StringDecoder.decode("")).append(loader.getPositionId())
            .append(StringDecoder.decode("")).append(loader.getPriority())
            .append(StringDecoder.decode(""));
        unlinkLoader(loader, free);
    }

    public void removeLoaderWithRelease(AdLoader loader) {
        removeLoader(loader, true);
    }

    public AdChainNode getParent() {
        return parent;
    }

    private void unlinkLoader(AdLoader loader, boolean free) {
        // Works only on a loader this node owns; a loader owned by another node is passed to that
        // node, and an unowned loader that still has links is only logged.
        if (loader == null) return;
        AdChainNode chain = loader.getChain();
        if (chain == this) {
            AdLoader target = head;
            if (loader != target) {
                while (target != null) {
                    if (target == loader) break;
                    target = target.getNext();
                }
                if (target == head) target = null;
            }
            if (target != null) {
                // Removing the head just advances head to the next loader.
                if (target == head) {
                    head = target.getNext();
                } else {
                    // Removing the tail moves tail back one and cuts the previous loader's forward
                    // link; a middle loader is bridged by joining its neighbours.
                    if (target == tail) {
                        tail = target.getPrev();
                        if (target.getPrev() != null) target.getPrev().setNext(null);
                    } else {
                        if (target.getPrev() != null)
                            target.getPrev().setNext(target.getNext());
                        if (target.getNext() != null)
                            target.getNext().setPrev(target.getPrev());
                    }
                }
                // The detached loader's own links are cleared so it can be linked again elsewhere.
                target.setPrev(null);
                target.setNext(null);
            }
            // Destroy runs whenever this node owns the loader, whether or not the walk found it in
            // the list.
            if (free) {
                loader.destroy();
            }
        } else if (chain != null) {
            chain.unlinkLoader(loader, free);
        } else if (loader.getPrev() != null || loader.getNext() != null) {
            log.append(StringDecoder.decode(""));
            log.append(StringDecoder.decode(""));
        }
    }

    /**
     * 全部loader均已结束且没有成功的
     */
    public boolean isAllFailed() {
        // Also true for an empty list, since the loop never runs.
        AdLoader loader = head;
        while (loader != null) {
            if (!loader.loadFinished) return false;
            if (loader.loadSucceed) return false;
            loader = loader.getNext();
        }
        return true;
    }

    public AdLoader findLoader(String key, int index) {
        return handler.findLoader(key, adKey, index);
    }

    private void reportLoaderFinished(AdLoader loader) {
        // The reported flag is the same one onLoaderDone checks, so per loader only one of the two
        // hooks fires, and only once.
        if (loader.reported) return;
        loader.recordLoadEnd();
        loader.reported = true;
        onLoaderLoaded(loader);
        // After the subclass hook, a node already marked finished uploads this loader's load
        // result stamped with the current time.
        if (finished) {
            AdStatistics.getInstance().uploadLoadResult(false, loader.getStatisticsAdBean().getPositionId(),
                loader.getAdStyle(), loader.getStatisticsAdBean().getPositionType(),
                loader.getPositionId(), loader.getPlatform(),
                loader.getStatisticsAdBean().getSessionId(), loader.getStatisticsAdBean().getStartTime(),
                false, System.currentTimeMillis());
        }
    }

    public void postReportFinished(AdLoader loader) {
        // Posted to the main thread, so the hook runs later and not inside the caller's stack.
        ThreadUtils.postToMain(() -> reportLoaderFinished(loader), false);
    }

    public int getType() {
        return this.adType;
    }

    public boolean isLoaderLoaded(AdLoader loader) {
        return loader.isLoaded();
    }

    public XYAdHandler getHandler() {
        return this.handler;
    }

    private void onLoaderDone(AdLoader loader) {
        if (loader.reported) return;
        loader.recordLoadEnd();
        loader.reported = true;
        onLoaderReady(loader);
    }

    /**
     * Appends at the tail; when head is set, tail must be non-null too or the link step fails.
     */
    public void addLoader(AdLoader loader) {
        log.append(StringDecoder.decode("")).append(loader.getPositionId())
            .append(StringDecoder.decode("")).append(loader.getPriority())
            .append(StringDecoder.decode(""));
        if (this.head == null) {
            head = loader;
        } else {
            tail.setNext(loader);
            loader.setPrev(tail);
        }
        this.tail = loader;
        loader.setChain(this);
        // The index equals the list length before the append, e.g. 2 for a third loader.
        loader.setIndex(indexOf(loader));
    }

    public boolean isValidChain() {
        // Returns false at the first loader that is not loaded. A loader seen twice means a cycle:
        // the chain is logged up to it, the forward link from its prev is cut, an error is
        // reported and the walk stops, and the method still returns true.
        AdLoader inspect = head;
        Set<AdLoader> elements = new HashSet<>();
        while (inspect != null) {
            if (!isLoaderLoaded(inspect)) return false;
            if (elements.contains(inspect)) {
                // 发现环，记录链路并在重复节点前断开
                log.append(StringDecoder.decode(""));
                logChain(head, inspect);
                log.append(StringDecoder.decode(""));
                AdLoader pre = inspect.getPrev();
                if (pre != null) {
                    pre.setNext(null);
                }
                StatisticsReporter.reportError(1, log.toString());
                inspect = null;
            } else {
                elements.add(inspect);
                inspect = inspect.getNext();
            }
        }
        return true;
    }

    public void logChain(AdLoader loader, AdLoader last) {
        // Appends position ids from the given loader up to and including last, or to the end of
        // the list when last is never reached.
        while (loader != null) {
            log.append(loader.getPositionId());
            log.append(StringDecoder.decode(""));
            if (loader == last) {
                loader = null;
            } else {
                loader = loader.getNext();
            }
        }
    }

    /**
     * Orders by ecpm, then weight, then priority, with null below any loader. Example: ecpm 5 and
     * 5, weights 2 and 3, gives -1.
     */
    public int compareLoaders(AdLoader prev, AdLoader next) {
        if (prev == null || next == null) {
            if (prev != null && next == null) return 1;
            if (prev == null && next != null) return -1;
            return 0;
        }
        if (prev.getEcpm() != next.getEcpm())
            return prev.getEcpm() > next.getEcpm() ? 1 : -1;
        if (prev.getWeight() != next.getWeight())
            return prev.getWeight() > next.getWeight() ? 1 : -1;
        if (prev.getPriority() == next.getPriority()) return 0;
        return prev.getPriority() > next.getPriority() ? 1 : -1;
    }

    public void saveLoader(String unitId, AdLoader loader) {
        handler.putLoader(unitId, loader);
    }

    public int getLoaderCount() {
        // Counts by following next links from head, so the count reflects the links, not
        // loaderList.
        int count = 0;
        AdLoader loader = head;
        while (loader != null) {
            loader = loader.getNext();
            ++count;
        }
        return count;
    }

    public void tryStart() {
        // Only a root node starts loading, and only after isValidChain finds every loader loaded.
        if (parent == null && isValidChain()) {
            LogUtils.i(tag, logPrefix + StringDecoder.decode(""));
            loadAd();
        }
    }

    public AdLoader pickBest(List<AdLoader> loaders) {
        // Skips expired and unsuccessful loaders and keeps the highest ecpm, then weight, then
        // priority; on a full tie the earlier loader stays. Returns null when none qualify.
        if (loaders == null || loaders.size() == 0) return null;
        AdLoader loader3 = null;
        for (AdLoader loader2 : loaders) {
            if (loader2.isExpired()) continue;
            if (!loader2.loadSucceed) continue;
            if (loader3 == null || (loader3.getEcpm() < loader2.getEcpm())
                || (loader3.getEcpm() == loader2.getEcpm() && (loader3.getWeight() < loader2.getWeight()
                || (loader3.getWeight() == loader2.getWeight()
                && loader3.getPriority() < loader2.getPriority())))) {
                loader3 = loader2;
            }
        }
        return loader3;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void postLoaderDone(AdLoader loader) {
        // Same main-thread posting as postReportFinished, but it leads to onLoaderReady.
        ThreadUtils.postToMain(() -> onLoaderDone(loader), false);
    }

    public void setParent(AdChainNode parent) {
        // The runtime classes must match exactly, so a subclass and its superclass cannot be
        // linked as parent and child.
        if (parent.getClass() == getClass()) {
            this.parent = parent;
        } else {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
    }


}
