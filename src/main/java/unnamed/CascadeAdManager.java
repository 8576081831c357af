/*
 * Runs one stage of a cascading ad load. display starts every loader in this node's chain and arms
 * a delayed doLoad timeout, and each loader's result comes back through onLoaderLoaded or
 * onLoaderReady into onNewLoader. A success that isPrecededDone accepts while nothing has been
 * shown is shown at once and cancels the timeout; other successes may wait in pendingLoader. When
 * the timeout fires or every loader fails, release hands control to the parent stage, or at the
 * root requestLoad reports loaded or failed through the callback, posted to the main thread. While
 * observers are attached, loadAd, showLoader, release and requestLoad send them an AdSlot2 instead
 * of doing that work.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.Observer;

public abstract class CascadeAdManager extends AdChainNode {
    /**
     * hasNotified is set once an ad has been shown or the root has reported, and after that
     * onNewLoader and tryShowLoaded stop showing early arrivals; hasEnqueued records that a late
     * result went through enqueueLoader.
     */
    public boolean hasNotified, hasEnqueued;
    /**
     * Created lazily by addObserver; while it has observers, the load steps forward an AdSlot2 to
     * them instead of acting themselves.
     */
    public AdObservable observable;
    /**
     * The highest-priority successful loader seen before an ad was shown; buildLoaderChain uses it
     * as the next entry and tryShowLoaded can show it later.
     */
    public AdLoader pendingLoader;
    /**
     * Holds the current and next loaders; findLoaderQueue may return a parent's queue instead of
     * this one.
     */
    public final AdTracker2 loaderQueue = new AdTracker2();
    /**
     * Runs the doLoad timeout; each removeCallbacksAndMessages(null) on it cancels that timeout
     * along with anything else posted here.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Score of the last loader in the chain, set by display; it is -1 until then, and release only
     * reports it to observers when it is zero or more.
     */
    public double bestEcpm = -1;
    public volatile boolean requesting = false;
    // What a controller of this chain (BaseAdController) names and sets: its name, its load's parts, whether
    // its strategy has loaded, and who hears its ready state and result.
    public String controllerName;
    public AdLoadHandler loadHandler;
    public boolean strategyLoaded;
    public StateListener stateListener;

    /** Hears a chain's ready state and result, by its ad key. */
    public interface StateListener {
        void onReadyChanged(String adKey, boolean ready);

        void onResult(String adKey, BidResults.BidResult result);
    }

    /**
     * Empty hooks for subclasses: onCycleStart runs in tryShowLoaded just before the chain is
     * cleared after every loader failed, and onCycleEnd runs at the end of showLoader and
     * requestLoad whether or not observers took the event.
     */
    public void onCycleStart() {
    }

    public void onCycleEnd() {
    }

    public CascadeAdManager(AdConfig3 config) {
        super(config);
    }

    public StateListener getStateListener() {
        return stateListener;
    }

    public AdCallback getLoadCallback() {
        return callback;
    }

    public AdConfig getExtraConfig() {
        return strategy;
    }

    public String getLogTag() {
        return tag;
    }

    // Hooks a controller (BaseAdController) overrides: shown, finished, its result reported; checkAndShow is
    // true while it waits for something before it can show, checkAdsLoaded true when its round has no ad.
    public void onShow() {
    }

    public void onFinish() {
    }

    public void reportResult() {
    }

    public boolean checkAndShow() {
        return false;
    }

    public boolean checkAdsLoaded() {
        return false;
    }

    /**
     * Runs on the main thread from requestLoad when no loader is available; the same error text
     * goes to the handler's debug info and to callback.onAdFailed, each skipped when null.
     */
    private void onLoadFailed() {
        String error = StringDecoder.decode("");
        if (this.handler != null) {
            this.handler.appendDebugInfo(error);
        }
        DebugLogger2.writeChunkedLog(this.tag, this.logPrefix + StringDecoder.decode(""), this.shown);
        if (this.callback != null) this.callback.onAdFailed(error);
    }

    /**
     * Timeout body posted by scheduleLoad. Marking the stage finished makes results that arrive
     * later go to enqueueLoader instead of being shown; it first looks for a loader already cached
     * in this node's slot.
     */
    private void doLoad() {
        AdLoader bestDefault;
        this.filled = false;
        this.finished = true;

        bestDefault = this.findLoader(handlerSlot, 0);
        if (bestDefault != null) {
            DebugLogger2.writeChunkedLog(this.tag, this.logPrefix + StringDecoder.decode("") + bestDefault.getEcpm(), this.shown);
            this.insertLoader(bestDefault);
            this.filled = true;

            this.showLoader(bestDefault);
            DebugLogger2.logLongMessage(this.tag, this.logPrefix + StringDecoder.decode(""));
            this.loadAd();
            return;
        }
        DebugLogger2.writeChunkedLog(this.tag, this.logPrefix + StringDecoder.decode(""), this.shown);

        // Only the root searches further: it walks from the chain head along getParent and takes
        // the best of the first node whose loaderList is non-empty, which is where enqueueLoader
        // keeps late results. Clearing its own loaderList keeps the same result from being picked
        // again.
        if (this.parent == null) {
            AdChainNode current = this.getHandler().getChainHead();
            while (current != null) {
                if (current.loaderList.size() > 0) {
                    bestDefault = this.pickBest(current.loaderList);
                    if (bestDefault != null) {
                        DebugLogger2.writeChunkedLog(this.tag, this.logPrefix + StringDecoder.decode("") + bestDefault.getEcpm(), this.shown);
                        this.insertLoader(bestDefault);
                        this.filled = true;
                        this.loaderList.clear();
                        this.showLoader(bestDefault);
                        break;
                    }
                }
                current = current.getParent();
            }

            DebugLogger2.logLongMessage(this.tag, this.logPrefix + StringDecoder.decode(""));
            this.loadAd();
        }

        // Reached whenever no cached loader was found, including for a child stage, so a child
        // then hands over to its parent's display through release.
        this.release();
    }

    private void dispatchLoaded(AdLoader loader) {
        DebugLogger2.writeChunkedLog(this.tag, this.logPrefix + StringDecoder.decode("") + loader.getEcpm() + StringDecoder.decode(""), this.shown);
        if (this.callback != null) {
            this.callback.onAdLoaded();
        }
    }

    /**
     * Posted to the main thread by showLoader. The best loader's source type, ad type, priority,
     * handler config value and eCPM go to debug info only when a handler exists; the log line uses
     * an empty eCPM when no best loader is left.
     */
    private void reportAndNotifyLoaded() {
        if (this.handler != null) {
            AdLoader best = getBestLoader();
            if (best != null) {
                String source = best.getSource().getSourceType();
                this.handler.appendDebugInfo(StringDecoder.decode("") + source);
                this.handler.appendDebugInfo(StringDecoder.decode("") + this.adType);
                this.handler.appendDebugInfo(StringDecoder.decode("") + best.getPriority());
                this.handler.appendDebugInfo(StringDecoder.decode("") + this.handler.getConfigValue());
                this.handler.appendDebugInfo(StringDecoder.decode("") + best.getEcpm());
            }
        }
        AdLoader current = getBestLoader();
        String eCPM = current != null ? String.valueOf(current.getEcpm()) : "";


        DebugLogger2.writeChunkedLog(this.tag, this.logPrefix + StringDecoder.decode("") + eCPM + StringDecoder.decode(""), this.shown);

        if (this.callback != null) {
            this.callback.onAdLoaded();
        }
    }

    @Override
    public void destroy() {
        // Cancels a pending doLoad timeout so it cannot fire after destruction.
        mainHandler.removeCallbacksAndMessages(null);
        if (observable != null) observable.deleteObservers();
        super.destroy();
    }

    /**
     * With filled false nothing is returned at all. With a head, its ready loader is the answer;
     * without one, checkNextStage lets fetchNextLoader supply a loader, which is inserted before
     * the method calls itself again with the same flag.
     */
    public AdLoader getLoadedLoader(boolean checkNextStage) {
        if (!this.filled) {
            return null;
        } else if (this.head != null) {
            return this.head.getReadyLoader();
        } else if (!checkNextStage) {
            return null;
        } else {
            AdLoader newerLoader = this.fetchNextLoader(false);
            if (newerLoader != null) {
                DebugLogger2.writeChunkedLog(this.tag, this.logPrefix + StringDecoder.decode("") + newerLoader.getEcpm(), this.shown);
                this.filled = true;
                this.insertLoader(newerLoader);
                return this.getLoadedLoader(checkNextStage);
            } else {
                return null;
            }
        }
    }

    /**
     * Strictly greater only: a newcomer of priority 3 does not replace a pending loader of
     * priority 3, so among equal priorities the first to arrive is kept.
     */
    public boolean isHigherPriority(AdLoader newLoader, AdLoader oldLoader) {
        return newLoader.getPriority() > oldLoader.getPriority();
    }

    /**
     * onLoaderLoaded and onLoaderReady do the same work: log the loader, pass it through
     * onNewLoader, then let loadAd decide whether the handler's load for this key is done.
     */
    @Override
    public void onLoaderLoaded(AdLoader loader) {
        DebugLogger2.writeChunkedLog(this.tag, this.logPrefix + StringDecoder.decode("") + loader.getName() + StringDecoder.decode("") + loader.getEcpm() + StringDecoder.decode("") + loader.getScore(), this.shown);
        this.log.append(StringDecoder.decode("")).append(loader.getTypeName()).append(StringDecoder.decode("")).append(StringDecoder.decode("")).append(loader.getEcpm()).append(StringDecoder.decode("")).append(loader.getPriority()).append(StringDecoder.decode(""));
        this.onNewLoader(loader);
        this.loadAd();
    }

    @Override
    public void addObserver(Observer observer) {
        if (observable == null) observable = new AdObservable();
        observable.addObserver(observer);
    }


    @Override
    public AdTracker2 getTracker() {
        return findLoaderQueue();
    }

    @Override
    public void loadAd() {
        // The branches are tried in order and at most one runs. A child stage with a valid chain
        // but filled false stops at the second branch and finishes nothing, while a finished child
        // with a best loader finishes through the fourth.
        if (hasObservers()) {
            AdSlot2 slot = new AdSlot2(StringDecoder.decode(""));
            observable.notifyObservers(slot);
        } else if (isAllFailed()) {
            if (this.parent == null) { //单运行
                getHandler().finishLoad(this.adKey);
            }
        } else if (isValidChain() && !this.filled) {
            if (this.parent == null) { //单运行
                getHandler().finishLoad(this.adKey);
            }
        } else if (this.finished && getBestLoader() != null) {
            getHandler().finishLoad(this.adKey);
        } else if (this.finished && this.parent == null) { //单运行
            getHandler().finishLoad(this.adKey);
        } else if (isValidChain()) {
            getHandler().finishLoad(this.adKey);
        }
    }


    /**
     * Walks only the leading loaders that have finished loading. current is set to the first one
     * if empty, then replaced by each unconsumed later loader until it holds one that succeeded.
     * Trace: A failed, B failed and consumed, C and D succeeded and unconsumed gives current C.
     * current is not reset between calls.
     */
    public void buildLoaderChain() {
        for (AdLoader item = this.head; item != null && item.loadFinished; item = item.getNext()) {
            if (this.loaderQueue.current != null) {
                if (!this.loaderQueue.current.loadSuccess && !item.isConsumed()) {
                    this.loaderQueue.current = item;
                }
            } else {
                this.loaderQueue.current = item;
            }
        }

        // next prefers pendingLoader, then the loader after current, then the parent's head when
        // current is last in this chain.
        if (this.loaderQueue.current != null) {
            if (this.pendingLoader != null) {
                this.loaderQueue.next = this.pendingLoader;
            } else {
                AdLoader nextLoaderInPool = this.loaderQueue.current.getNext();
                if (nextLoaderInPool != null) {
                    this.loaderQueue.next = nextLoaderInPool;
                } else if (this.parent != null && this.parent.head != null) {
                    this.loaderQueue.next = this.parent.head;
                }
            }
        }

    }

    public void onNewLoader(AdLoader loader) {
        // Once started, an ad was already delivered, so a fresh successful unexpired result is
        // only moved into the handler's slot cache.
        if (this.isStarted()) {
            DebugLogger2.writeChunkedLog(this.tag, this.logPrefix + StringDecoder.decode(""), this.shown);
            if (loader.loadSuccess && !loader.isExpired()) {
                this.removeLoaderWithRelease(loader);
                this.saveLoader(this.handlerSlot, loader);
                if (this.isCached()) {
                    this.handler.onSlotUpdated(this.handlerSlot);
                }
            }
        } else {
            this.buildLoaderChain();
            this.log.append(StringDecoder.decode(""));
            this.log.append(loader.getEcpm());
            this.log.append(StringDecoder.decode(""));
            this.log.append(loader.getPriority());
            this.log.append(StringDecoder.decode(""));
            if (loader.loadSuccess) {
                this.releaseKey(loader);
                // After the doLoad timeout has run, a success is handed to enqueueLoader rather
                // than shown.
                if (this.finished) {
                    this.enqueueLoader(loader);
                    return;
                }

                // Shown at once only when nothing was shown yet and isPrecededDone holds for it;
                // that path cancels the timeout and also records the loader as pendingLoader.
                boolean hasPrecedingPending = this.isPrecededDone(loader);
                if (!this.hasNotified && hasPrecedingPending) {
                    this.mainHandler.removeCallbacksAndMessages(null);
                    this.filled = true;
                    this.log.append(StringDecoder.decode(""));
                    this.removeLoaderWithRelease(loader); //直接剔除
                    this.saveLoader(this.handlerSlot, loader);
                    this.insertLoader(loader);

                    DebugLogger2.writeChunkedLog(this.tag, this.logPrefix + StringDecoder.decode("") + loader.getName() + StringDecoder.decode("") + loader.getEcpm() + StringDecoder.decode("") + loader.getEcpm(), this.shown);

                    this.pendingLoader = loader;

                    this.showLoader(loader);
                    this.hasNotified = true;
                } else {
                    // Otherwise it becomes pendingLoader if it outranks the current one, and is
                    // cached in the slot either way.
                    if (this.pendingLoader == null || this.isHigherPriority(loader, this.pendingLoader)) {
                        this.pendingLoader = loader;
                    }

                    DebugLogger2.writeChunkedLog(this.tag, this.logPrefix + StringDecoder.decode("") + loader.getName() + StringDecoder.decode("") + loader.getEcpm() + StringDecoder.decode("") + loader.getEcpm(), this.shown);
                    this.log.append(StringDecoder.decode(""));
                    this.removeLoaderWithRelease(loader);
                    this.saveLoader(this.handlerSlot, loader);
                }
            } else {
                DebugLogger2.writeChunkedLog(this.tag, this.logPrefix + StringDecoder.decode("") + loader.getName() + StringDecoder.decode("") + loader.getEcpm() + StringDecoder.decode("") + loader.getEcpm(), this.shown);
                // A failure after the timeout only logs; before it, tryShowLoaded may show a
                // waiting pendingLoader or, if all failed, end the stage.
                if (this.finished) {
                    DebugLogger2.writeChunkedLog(this.tag, this.logPrefix + StringDecoder.decode(""), this.shown);
                } else {
                    this.tryShowLoaded(loader);
                }
            }
        }
    }

    /**
     * Marks getBestLoader's result shown, fills with it, and posts reportAndNotifyLoaded to the
     * main thread; with observers attached, they instead get a slot naming this node.
     */
    public void showLoader(AdLoader adSource) {
        if (this.hasObservers()) {
            AdSlot2 slot = new AdSlot2(StringDecoder.decode(""));
            slot.adSource = this;
            observable.notifyObservers(slot);
        } else {
            AdLoader best = getBestLoader();
            if (best != null) {
                best.markShown();
            }
            this.tryFillLoader(best);

            DebugLogger2.writeChunkedLog(this.tag, this.logPrefix + StringDecoder.decode(""), this.shown);
            ThreadUtils.runOnMainThread(this::reportAndNotifyLoaded);
            if (this.handler != null) this.handler.onSlotUpdated(this.handlerSlot);
        }
        onCycleEnd();
    }

    /**
     * Starts this stage: unless already started, every loader from head on is started and the key
     * is marked loading once per loader, so chain A, B, C leaves bestEcpm at C's score. The
     * timeout is armed last and the queue's next points back at head. When already started, it
     * goes straight to release.
     */
    @Override
    public void display() {
        this.loaderList.clear();
        if (this.isStarted()) {
            this.release();
        } else {
            for (AdLoader item = this.head; item != null; item = item.getNext()) {
                DebugLogger2.writeChunkedLog(this.tag, this.logPrefix + StringDecoder.decode("") + item.getName() + StringDecoder.decode("") + item.getEcpm() + StringDecoder.decode("") + item.getSource().getSourceType() + StringDecoder.decode(""), this.shown);
                this.log.append(StringDecoder.decode("")).append(this.getType()).append(StringDecoder.decode(""));
                item.startLoad();
                getHandler().markLoading(this.adKey);


                if (item.getNext() == null) {
                    this.bestEcpm = item.getScore();
                }
            }
            this.scheduleLoad();
            this.loaderQueue.next = this.head;
        }
    }

    /**
     * Resolves upward: a CascadeAdManager parent's resolved queue wins if its current is set,
     * otherwise this node's own. Trace: root R with current set, child C, grandchild G gives G the
     * queue of R; if R's current is null and C's is set, G gets C's queue.
     */
    public AdTracker2 findLoaderQueue() {
        if (this.parent == null || !(this.parent instanceof CascadeAdManager)) {
            return this.loaderQueue;
        } else {
            AdTracker2 parentQueue = ((CascadeAdManager) this.parent).findLoaderQueue();
            return parentQueue.current == null ? this.loaderQueue : parentQueue;
        }
    }

    /**
     * Takes successes that arrive after the timeout: the loader is moved into the slot cache,
     * added to this node and kept in loaderList, where the root's doLoad walk can pick it.
     * tryStart runs even for null.
     */
    public void enqueueLoader(AdLoader loader) {
        if (loader != null) {
            DebugLogger2.writeChunkedLog(this.tag, this.logPrefix + StringDecoder.decode("") + loader.getName() + StringDecoder.decode("") + loader.getEcpm() + StringDecoder.decode("") + loader.getEcpm(), this.shown);
            this.log.append(StringDecoder.decode(""));
            this.removeLoaderWithRelease(loader);
            this.saveLoader(this.handlerSlot, loader);

            this.log.append(StringDecoder.decode(""));
            this.addLoader(loader);

            this.hasEnqueued = true;
            this.loaderList.add(loader);
            if (this.isCached()) {
                this.handler.onSlotUpdated(this.handlerSlot);
            }
        } else {
            DebugLogger2.writeChunkedLog(this.tag, this.logPrefix + StringDecoder.decode(""), this.shown);
        }
        this.tryStart();
    }


    public StringBuffer getLogBuffer() {
        return this.log;
    }

    @Override
    public void onLoaderReady(AdLoader loader) {
        DebugLogger2.writeChunkedLog(this.tag, this.logPrefix + StringDecoder.decode("") + loader.getName() + StringDecoder.decode("") + loader.getEcpm() + StringDecoder.decode(""), this.shown);
        this.log.append(StringDecoder.decode("")).append(loader.getTypeName()).append(StringDecoder.decode("")).append(StringDecoder.decode("")).append(loader.getEcpm()).append(StringDecoder.decode("")).append(loader.getPriority()).append(StringDecoder.decode(""));
        this.onNewLoader(loader);
        this.loadAd();
    }

    /**
     * Observers first get bestEcpm as a score when one was recorded. A child then clears its log
     * and calls the parent's display to start the next stage; the root reports through requestLoad
     * and sets hasNotified so later early arrivals are not shown.
     */
    @Override
    public void release() {
        if (this.hasObservers() && this.bestEcpm >= 0) {
            AdSlot2 cascadeSlot2 = new AdSlot2(StringDecoder.decode(""));
            cascadeSlot2.score = this.bestEcpm;
            this.observable.notifyObservers(cascadeSlot2);
        }

        if (this.parent != null) {
            DebugLogger2.writeChunkedLog(this.tag, this.logPrefix + StringDecoder.decode(""), this.shown);
            this.log.setLength(0);
            this.parent.display();
        } else {
            DebugLogger2.writeChunkedLog(this.tag, this.logPrefix + StringDecoder.decode(""), this.shown);
            this.requestLoad();
            this.hasNotified = true;
        }

    }

    /**
     * tryFillLoader(null) may set filled before the best loader is read. With a loader the node is
     * marked started and filled and dispatchLoaded is posted to the main thread, otherwise
     * onLoadFailed is; the handler hears of the slot update in both cases.
     */
    public void requestLoad() {
        if (this.hasObservers()) {
            AdSlot2 slot = new AdSlot2(StringDecoder.decode(""));
            observable.notifyObservers(slot);
        } else {
            if (this.tryFillLoader(null)) this.filled = true;
            AdLoader loader = getBestLoader();
            if (loader != null) {
                this.started = true;
                this.filled = true;
                DebugLogger2.writeChunkedLog(this.tag, this.logPrefix + StringDecoder.decode(""), this.shown);
                ThreadUtils.runOnMainThread(() -> dispatchLoaded(loader));
            } else {
                DebugLogger2.writeChunkedLog(this.tag, this.logPrefix + StringDecoder.decode(""), this.shown);
                ThreadUtils.runOnMainThread(this::onLoadFailed);
            }
            if (this.handler != null) this.handler.onSlotUpdated(this.handlerSlot);
        }
        this.onCycleEnd();
    }

    public boolean hasObservers() {
        return this.observable != null && this.observable.countObservers() > 0;
    }

    /**
     * postDelayed takes timestamp as a delay in milliseconds; any removeCallbacksAndMessages(null)
     * on mainHandler cancels it.
     */
    public void scheduleLoad() {
        mainHandler.postDelayed(this::doLoad, this.timestamp);
    }

    /**
     * The first branch shows pendingLoader when nothing was shown and isPrecededDone holds for it,
     * then returns without tryStart. The second runs only when every loader failed and none is
     * pending: it cancels the timeout, clears the chain and, unless the timeout already ran,
     * releases to the next stage.
     */
    public void tryShowLoaded(AdLoader clicker) {
        if (this.pendingLoader != null && !this.hasNotified && this.isPrecededDone(this.pendingLoader)) {
            this.mainHandler.removeCallbacksAndMessages(null);
            this.filled = true;

            DebugLogger2.writeChunkedLog(this.tag, this.logPrefix + StringDecoder.decode("") + this.pendingLoader.getName() + StringDecoder.decode("") + this.pendingLoader.getEcpm() + StringDecoder.decode("") + this.pendingLoader.getEcpm(), this.shown);

            this.insertLoader(this.pendingLoader);
            this.showLoader(this.pendingLoader);
            this.hasNotified = true;
            return;
        } else if (this.isAllFailed() && this.pendingLoader == null) {
            this.mainHandler.removeCallbacksAndMessages(null);
            this.filled = false;

            this.onCycleStart();
            this.clearHead(true);
            if (!this.finished) {
                DebugLogger2.writeChunkedLog(this.tag, this.logPrefix + StringDecoder.decode(""), this.shown);
                this.release();
            }
        }

        this.tryStart();
    }

    /**
     * Searches this stage and then each parent in turn, returning the first loaded loader found,
     * or null once the root has none.
     */
    @Override
    public AdLoader findBestLoader(boolean needLoad) {
        AdLoader bestLoader = this.getLoadedLoader(needLoad);
        if (bestLoader != null) {
            return bestLoader;
        } else {
            return this.parent != null ? this.parent.findBestLoader(needLoad) : null;
        }
    }
}
