/*
 * Backs the wallpaper detail screen by fetching one wallpaper by id, pages of wallpaper lists or
 * counts through RequestHelper, then posting the results to LiveData fields that observers read.
 * Paging state lives in page and pages, which loadRecords advances and bounds. A stored flag per
 * pointId marks whether a list request is the first for that point; the flag is set after the
 * first success and copied onto each record. filterRecords strips ad placeholders from the list
 * held by ListUtil and republishes it with a corrected position, while cacheItem triggers an ad
 * after every eight distinct item ids.
 */
package com.wk.wallpaper.realpage.details.vm;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSON;
import com.telravik.tool.network.response.IResponse;
import com.tencent.bugly.crashreport.CrashReport;
import com.wk.wallpaper.bean.HandpickBean;
import com.wk.wallpaper.bean.WallPaperCountBean;
import com.wk.wallpaper.bean.WallPaperSourceBean;
import com.wk.wallpaper.utils.MMVK;
import com.xiang.yun.encode.EncodeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AdController;
import unnamed.AdEnabledChecker;
import unnamed.AdError2;
import unnamed.AdHelper2;
import unnamed.AdLoadListener2;
import unnamed.AdManager;
import unnamed.ActionTracker;
import unnamed.EventBus2;
import unnamed.ListUtil;
import unnamed.Logger;
import unnamed.MmkvStorage;
import unnamed.RequestHelper;
import unnamed.StringDecoder;
import unnamed.StringHelper;
import unnamed.WallPaperLoadListener;

public class WallpaperViewModel extends ViewModel {

    private Context context;

    /**
     * Total page count from the last successful list response; it stays 0 until then, which turns
     * off the end-of-data check in loadRecords.
     */
    public int pages;
    /**
     * Current page, seeded from the constructor's position; loadRecords raises it before each
     * request and lowers it again on failure.
     */
    public int page;

    private final RequestHelper repository;

    /**
     * Receives a one-item list from loadSource, a page of records from loadRecords, or the pruned
     * list from filterRecords.
     */
    public MutableLiveData<List<WallPaperSourceBean.RecordsBean>> recordsLiveData = new MutableLiveData<>();
    /**
     * Holds the most recently created ad controller; each loadAd call replaces it, and onAdLoaded
     * shows the ad through this field.
     */
    private AdController adLoader;
    public MutableLiveData<Integer> positionLiveData = new MutableLiveData<>();
    public MutableLiveData<WallPaperCountBean> countLiveData = new MutableLiveData<>();

    private String logTag = StringDecoder.decode("");

    //广告填充，每8条数据填充一条广告
    private final Map<Long, Object> pendingItems = new HashMap<>();
    /**
     * Set true when loadRecords delivers a page and false after filterRecords republishes the
     * list.
     */
    public boolean loaded = false;
    /**
     * Set from the records scanned in filterRecords and stamped onto every record that loadRecords
     * later fetches.
     */
    private String categoryName;

    /**
     * cacheItem casts the context to Activity, and finishActivity only acts when it is one, so an
     * Activity is expected here.
     */
    public WallpaperViewModel(Context context, int position) {
        this.context = context;
        repository = new RequestHelper();
        this.page = position;
    }

    /**
     * The key is a decoded prefix plus the normalized source URL; 0 comes back when nothing is
     * stored for that key.
     */
    public int getSourceStatus(WallPaperSourceBean.RecordsBean item) {
        String u = StringHelper.normalize(item.getSourceUrl());
        return MmkvStorage.getInt(StringDecoder.decode("") + u, 0);
    }

    /**
     * Writes the flag only when getFlag reports it unset.
     */
    public void markFirstLaunch() {
        MMVK ps = MMVK.INSTANCE;
        boolean already = ps.getFlag(StringDecoder.decode(""));
        if (!already) {
            ps.putBoolean(StringDecoder.decode(""), false);
        }
    }

    /**
     * Writes 0 under the same key that getSourceStatus reads, so afterwards that method returns 0
     * for this item.
     */
    public void setSourceStatus(WallPaperSourceBean.RecordsBean item) {
        String u = StringHelper.normalize(item.getSourceUrl());
        MmkvStorage.putInteger(StringDecoder.decode("") + u, 0);
    }

    /**
     * An empty id skips the request entirely: loading is hidden, an event is tracked and the
     * screen is closed.
     */
    public void loadSource(String wallpaperId) {
        if (TextUtils.isEmpty(wallpaperId)) {
            AdHelper2.hideLoading();
            ActionTracker.track(StringDecoder.decode(""));
            finishActivity();
            return;
        }
        repository.loadWallpaperDetail(wallpaperId, new IResponse<String>() {
            @Override
            public void onSuccess(String response) {
                AdHelper2.hideLoading();
                WallPaperSourceBean.RecordsBean record;
                try {
                    // The response body is decoded by EncodeUtils before JSON parsing; any failure
                    // in decoding or parsing lands in the catch, which reports to Bugly and closes
                    // the screen.
                    String json = EncodeUtils.aDe1(response);
                    record = JSON.parseObject(json, WallPaperSourceBean.RecordsBean.class);
                    List<WallPaperSourceBean.RecordsBean> list = new ArrayList<>();
                    list.add(record);
                    if (list.size() == 0) {
                        finishActivity();
                        return;
                    }
                    // Wrapping the single record in a list lets observers handle it like a page
                    // from loadRecords.
                    recordsLiveData.postValue(list);
                } catch (Throwable e) {
                    e.printStackTrace();
                    CrashReport.postCatchedException(e);
                    ActionTracker.track(StringDecoder.decode(""));
                    finishActivity();
                }

            }

            // A network failure also hides loading and closes the screen, so the user never stays
            // on an empty detail page.
            @Override
            public void onFailure(String errorMessage, String errorCode) {
                AdHelper2.hideLoading();
                ActionTracker.track(StringDecoder.decode(""));
                finishActivity();
            }
        });
    }

    /**
     * Guards against a non-Activity context and against finishing an Activity that is already
     * finishing.
     */
    public void finishActivity() {
        if (context != null && context instanceof Activity && !((Activity) context).isFinishing()) {
            ((Activity) context).finish();
        }
    }

    /**
     * Does nothing while ads are disabled. A repeated itemId overwrites its entry and does not
     * count again; when the eighth distinct id arrives, an ad loads with this call's source and
     * the map is cleared, so ids 1 to 8 trigger one ad and ids 9 to 16 the next.
     */
    public void cacheItem(Long itemId, String source) {
        if(AdEnabledChecker.isDisabled()) return;
        pendingItems.put(itemId, source);
        if (pendingItems.size() == 8) {
            loadAd((Activity) context, source);
            pendingItems.clear();
        }
    }

    /**
     * Bails out if the activity is destroyed or finishing, or if ads were disabled after the items
     * were cached.
     */
    private void loadAd(final Activity activity, String source) {
        if (activity.isDestroyed() || activity.isFinishing() || AdEnabledChecker.isDisabled()) {
            return;
        }
        Logger.debug(logTag, StringDecoder.decode("") + source + StringDecoder.decode(""));
        adLoader = AdManager.createAd(activity, source, new AdLoadListener2() {
            @Override
            public void onAdShown() {
                super.onAdShown();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdError(AdError2 adError2) {
                super.onAdError(adError2);
            }

            @Override
            public void onAdFailed(final String msg) {
                super.onAdFailed(msg);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                //加载成功直接展示广告
                adLoader.showAd(activity);
            }
        });
        // The request starts only after adLoader is assigned, because onAdLoaded reads that field
        // to show the ad.
        adLoader.requestAd();
        Logger.debug(logTag, StringDecoder.decode("") + source);
    }

    public void loadHandpick(int position, String name, long source, int c) {
        repository.loadHandpick(position, name, source, c, new IResponse<HandpickBean>() {
            @Override
            public void onSuccess(HandpickBean bean) {

            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {

            }
        });
    }

    /**
     * Once pages is known, no request is made when page has reached it. A fetch happens only for
     * type 1 when pageType minus result is under 10; for example, 25 and 20 give 5, so the next
     * page is requested.
     */
    public void loadRecords(String pointId, int result, int pageType, int size, int type, int presented, int row) {
        if (this.page >= this.pages && this.pages > 0) {
            return;
        }
        if (type == 1 && pageType - result < 10) {
            this.page++;
            MMVK ps = MMVK.INSTANCE;
            // True while no flag is stored for this pointId; success stores the flag, so later
            // requests for the same point pass false.
            boolean first = !ps.getFlag(StringDecoder.decode("") + pointId);
            repository.loadWallpapers(first, pointId, this.page, size, presented, row, new IResponse<WallPaperSourceBean>() {
                @Override
                public void onSuccess(WallPaperSourceBean bean) {
                    if(first) {
                        ps.putBoolean(StringDecoder.decode("") + pointId, true);
                    }
                    // pages is refreshed from every response, so the bound checked at the top of
                    // this method follows the server.
                    pages = bean.getPages();
                    for (WallPaperSourceBean.RecordsBean item : bean.getRecords()) {
                        item.setCategoryName(categoryName);
                        item.setNewUser(first);
                    }
                    loaded = true;
                    Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + page + StringDecoder.decode("") + bean.getRecords().size());
                    recordsLiveData.postValue(bean.getRecords());
                }

                @Override
                public void onFailure(String errorCode, String errorMessage) {
                    page--;
                    ActionTracker.track(StringDecoder.decode(""));
                }
            });
        }
    }

    public void checkContextIsActivity() {
        if (context != null) {
            boolean b = context instanceof Activity;
        }
    }

    /**
     * Posts the new count to countLiveData; failures leave the last posted value in place.
     */
    public void refreshCount() {
        repository.refreshWallpaperCount(new IResponse<WallPaperCountBean>() {
            @Override
            public void onSuccess(WallPaperCountBean bean) {
                countLiveData.postValue(bean);
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {

            }
        });
    }

    /**
     * Posts the first count and then calls refreshCount, so observers may receive two values in
     * turn.
     */
    public void loadCount() {
        repository.getWallpaperCount(new IResponse<WallPaperCountBean>() {
            @Override
            public void onSuccess(WallPaperCountBean bean) {
                countLiveData.postValue(bean);
                refreshCount();
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {

            }
        });
    }

    /**
     * Uses the same first-request flag as loadRecords but leaves page and loaded untouched and
     * hands the records to the listener instead of LiveData, stamping them with the given name.
     */
    public void loadRecordsForCategory(String pointId, int pageType, int size, int sort, int color, String name, final WallPaperLoadListener listener) {
        MMVK ps = MMVK.INSTANCE;
        boolean first = !ps.getFlag(StringDecoder.decode("") + pointId);
        repository.loadWallpapers(first, pointId, sort, pageType, size, color, new IResponse<WallPaperSourceBean>() {
            @Override
            public void onSuccess(WallPaperSourceBean bean) {
                if(first) {
                    ps.putBoolean(StringDecoder.decode("") + pointId, true);
                }
                pages = bean.getPages();
                for (WallPaperSourceBean.RecordsBean item : bean.getRecords()) {
                    item.setCategoryName(name);
                    item.setNewUser(first);
                }
                if (listener != null) {
                    listener.onWallpapersLoaded(bean.getRecords());
                }

            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                ActionTracker.track(StringDecoder.decode(""));
            }
        });
    }

    /**
     * Changes the list from ListUtil in place, removing items that are ad type and did not fail,
     * or that carry a banner.
     */
    public void filterRecords(int position) {
        List<WallPaperSourceBean.RecordsBean> list = ListUtil.getRecords();
        if(list == null) return;
        int N = list.size();
        for (int i = 0; i < N; i++) {
            WallPaperSourceBean.RecordsBean item = list.get(i);
            //过滤广告占位图
            if ((item.isAdType() && !item.isAdFail() || item.getmBannerBean() != null)) {
                // After removing index i, i and N both drop by one so the element shifted into i
                // is checked next. position drops when the removed item lay before it, so position
                // 5 with items 1 and 3 removed becomes 3 and still points at the same record.
                list.remove(i);
                if (position > i) {
                    position--;
                }
                i--;
                N--;
            }
            // Read before any removal is known, so categoryName ends as that of the last scanned
            // item, whether it was removed or not.
            categoryName = item.getCategoryName();
        }
        loaded = false;
        positionLiveData.postValue(position);
        recordsLiveData.postValue(list);
    }

    public void trackEvent() {
        EventBus2.post(StringDecoder.decode(""), StringDecoder.decode(""));
    }
}
