package com.wk.wallpaper.realpage;

import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.wp.host.application.YourApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;

import com.alibaba.android.arouter.launcher.ARouter;
import com.wk.wallpaper.R;
import com.wk.wallpaper.bean.WallPaperSourceBean;
import com.wk.wallpaper.realpage.chosen.fragment.ChosenDetailFragment;
import com.wk.wallpaper.realpage.chosen.fragment.ChosenWallPaperListFragment;
import com.wk.wallpaper.realpage.details.adapter.LazyWallpaperAdapter;
import com.wk.wallpaper.realpage.details.view.real.LazyWallpaperActivity;
import com.wk.wallpaper.realpage.dialog.VipOrAdBottomDialog;
import com.wk.wallpapersdk.activity.StaticWallpaperSettingDelegateActivity;

import org.robolectric.shadows.ShadowDialog;

import unnamed.MmkvStorage;
import unnamed.AdEnabledChecker;
import com.braravel.room.Db;
import unnamed.StringDecoder;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static host.Views.notices;
import static host.Views.texts;

/** Jobs W1-W7 and W19 of JOBS.md: the wallpaper feed, collections, detail, set, download, favourite. */
@RunWith(RobolectricTestRunner.class)
@Config(application = YourApplication.class)
public class FeedJobsTest {

    private static final List<org.robolectric.android.controller.ActivityController<?>> started = new ArrayList<>();

    static <C extends org.robolectric.android.controller.ActivityController<?>> C track(C c) {
        started.add(c);
        return c;
    }

    /** The screens a test opened close (they unregister from the app's event bus, which outlives a test). */
    @org.junit.After
    public void closeScreens() {
        for (int i = started.size() - 1; i >= 0; i--) {
            try { started.get(i).pause().stop().destroy(); } catch (RuntimeException ignored) { }
        }
        started.clear();
        hiddenColours = 0;
        unnamed.AccountManager.clearAccount(); // the account is also kept in static fields
    }

    @Before
    public void startServer() {
        localserver.LocalServer.startOnce();
    }

    /** One page of wallpapers as the feed receives it from the server (RequestHelper, the feed's request). */
    static List<com.wk.wallpaper.bean.WallPaperSourceBean.RecordsBean> feedPage() {
        final List<com.wk.wallpaper.bean.WallPaperSourceBean.RecordsBean> out = new ArrayList<>();
        new unnamed.RequestHelper().requestWallPaperList(true, "1", 0, 23, 1, 1, 1,
                new com.telravik.tool.network.response.IResponse<com.wk.wallpaper.bean.WallPaperSourceBean>() {
                    @Override public void onSuccess(com.wk.wallpaper.bean.WallPaperSourceBean data) { out.addAll(data.getRecords()); }
                    @Override public void onFailure(String code, String msg) { }
                });
        settle();
        return out;
    }

    /** Opens a route as the app's links do (ARouter) and builds the activity it started. */
    static <T extends android.app.Activity> T openRoute(com.alibaba.android.arouter.facade.Postcard card, Class<T> type) {
        Application app = RuntimeEnvironment.getApplication();
        card.navigation(app); // ARouter keeps the first test's application as its own context
        android.content.Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("route started nothing", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        org.robolectric.android.controller.ActivityController<T> c = track(Robolectric.buildActivity(type, next));
        try {
            c.setup();
        } catch (RuntimeException e) {
            if (!isHiddenColour(e)) throw e;
            hiddenColours++;
        }
        T a = c.get();
        settle();
        return a;
    }

    /** The detail page as a feed item opens it: the feed's page in ListUtil, then the route (its path is hidden in the links; the route table's path is used). */
    static WallPaperSourceBean.RecordsBean shown;

    static com.braravel.room.data.DownloadInfo downloadRecord() {
        for (com.braravel.room.data.DownloadInfo info : Db.Companion.getDao().getDownloadsByType(shown.getType())) {
            if (info.getId() == shown.getId()) return info;
        }
        return null;
    }

    static LazyWallpaperActivity openDetail() {
        return openDetail(feedPage());
    }

    static LazyWallpaperActivity openDetail(List<WallPaperSourceBean.RecordsBean> page) {
        assertFalse(page.isEmpty());
        unnamed.ListUtil.setPreviewList(page);
        shown = page.get(0);
        return openRoute(ARouter.getInstance().build("/wallpaper/detailActivity"), LazyWallpaperActivity.class);
    }

    static Bitmap systemWallpaper(android.content.Context c) {
        return shadowOf(WallpaperManager.getInstance(c)).getBitmap(WallpaperManager.FLAG_SYSTEM);
    }

    /** Runs the activity the app started last (a delegate such as the static wallpaper setter). */
    static void runStartedActivity(Class<? extends android.app.Activity> type) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(type.getSimpleName() + " not started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        track(Robolectric.buildActivity(type, next).setup());
        settle();
    }

    @Test
    public void w5DetailSetsStaticWallpaperWithinFreeQuota() {
        LazyWallpaperActivity a = openDetail();
        RecyclerView pager = a.findViewById(R.id.activity_video_recyclerview);
        assertEquals(10, pager.getAdapter().getItemCount());
        assertTrue(texts(a.getWindow().getDecorView()).contains("红色晚霞"));
        assertNull(systemWallpaper(a));

        a.findViewById(R.id.tv_set_wallpaper).performClick();
        settle();
        // the image is fetched from the server, then the static setter delegate applies it
        assertTrue(localserver.LocalServer.requestLog().stream().filter(l -> l.equals("GET /files/img/red.png")).count() >= 2);
        runStartedActivity(StaticWallpaperSettingDelegateActivity.class);
        Bitmap set = systemWallpaper(a);
        assertNotNull(set);
        Bitmap served = android.graphics.BitmapFactory.decodeFile(System.getProperty("local.server.data") + "/files/img/red.png");
        assertEquals(served.getPixel(0, 0), set.getPixel(0, 0));
    }

    @Test
    public void w5DetailPagerInsertsTheNextPageAfterItsPages() {
        List<WallPaperSourceBean.RecordsBean> page = feedPage();
        LazyWallpaperAdapter adapter = new LazyWallpaperAdapter(RuntimeEnvironment.getApplication(), 1, "");
        adapter.setRecords(page);
        List<String> told = notices(adapter);
        List<WallPaperSourceBean.RecordsBean> both = new ArrayList<>(page);
        both.addAll(feedPage()); // as the detail page passes its whole list after loading the next page
        adapter.updateRecords(both);
        assertEquals(java.util.Arrays.asList("+" + page.size() + "," + page.size()), told);
    }

    @Test
    public void w5DetailPagerReleasesThePageBoundLast() {
        LazyWallpaperActivity a = openDetail();
        RecyclerView pager = a.findViewById(R.id.activity_video_recyclerview);
        LazyWallpaperAdapter adapter = new LazyWallpaperAdapter(a, 1, "");
        adapter.setRecords(feedPage());
        // the third page (dynamic) gets a new holder, the fourth (static) one from the pool
        LazyWallpaperAdapter.WallpaperViewHolder pooled = adapter.createViewHolder(pager, adapter.getItemViewType(0));
        adapter.bindViewHolder(adapter.createViewHolder(pager, adapter.getItemViewType(2)), 2);
        adapter.bindViewHolder(pooled, 3);
        adapter.releaseCurrentView();
    }

    @Test
    public void w5PastFreeQuotaNonVipGetsVipOrAdChoiceNotWallpaper() {
        System.setProperty("local.server.freeSetting", "false"); // the server's free-set quota is used up
        try {
            LazyWallpaperActivity a = openDetail();
            // and so is the app's own free set (a flag it keeps in MMKV under a hidden name)
            MmkvStorage.putBoolean(StringDecoder.decrypt(""), true);
            a.findViewById(R.id.tv_set_wallpaper).performClick();
            settle();
            android.app.Dialog d = ShadowDialog.getLatestDialog();
            assertTrue(d instanceof VipOrAdBottomDialog && d.isShowing());
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()); // no setter started
            assertNull(systemWallpaper(a));
        } finally {
            System.clearProperty("local.server.freeSetting");
        }
    }

    @Test
    public void w19DownloadAsksNonVipForVipOrAdAndVipOpensMembershipPage() {
        LazyWallpaperActivity a = openDetail();
        a.findViewById(R.id.iv_download).performClick();
        settle();
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof VipOrAdBottomDialog && d.isShowing());
        // "watch an ad" asks the ad stand-in, which has none; its failure callback then parses a hidden
        // number (Integer.valueOf of a hidden string in WallpaperAdManager), where that path stops.
        d.findViewById(R.id.ll_confirm_vip).performClick();
        settle();
        assertNotNull("membership page not opened", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNull(downloadRecord());
    }

    @Test
    public void w6VipDownloadSavesFileAndRoomRecord() {
        AdEnabledChecker.setVip(true); // the billing stand-in set to paid, by the test only
        // the user grants the storage permission the code asks for (its name is hidden)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(StringDecoder.decode(""));
        LazyWallpaperActivity a = openDetail();
        a.findViewById(R.id.iv_download).performClick();
        settle();
        com.braravel.room.data.DownloadInfo info = downloadRecord();
        assertNotNull(info);
        // the record points at the downloaded file, which holds the served image
        assertEquals(new java.io.File(System.getProperty("local.server.data") + "/files/img/red.png").length(),
                new java.io.File(info.getSourceUrl()).length());
        assertTrue(info.getSourceUrl(), info.getSourceUrl().endsWith(".jpg")); // a static wallpaper is saved as an image
        // and a video (type 1) as a video, from the detail opened on the feed's videos after leaving this one
        closeScreens();
        AdEnabledChecker.setVip(true);
        List<WallPaperSourceBean.RecordsBean> videos = feedPage();
        videos.removeIf(r -> r.getType() != 1);
        openDetail(videos).findViewById(R.id.iv_download).performClick();
        settle();
        info = downloadRecord();
        assertNotNull(info);
        assertTrue(info.getSourceUrl(), info.getSourceUrl().endsWith(".mp4"));
        assertEquals(new java.io.File(System.getProperty("local.server.data") + "/files/video/sample.mp4").length(),
                new java.io.File(info.getSourceUrl()).length());
    }

    @Test
    public void w7FavouriteNeedsLogin() {
        LazyWallpaperActivity a = openDetail();
        int before = localserver.LocalServer.requestLog().size();
        a.findViewById(R.id.iv_favorite).performClick();
        settle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof unnamed.LoginPromptDialog);
        assertEquals(before, localserver.LocalServer.requestLog().size()); // no like sent while signed out
    }

    @Test
    public void w7SignedInFavouriteSendsLikeAndStoresIt() {
        // the sign-in stand-in signs nobody in; the test signs a user in as the WeChat log-in would
        unnamed.AccountManager.saveAccount("token-1", "用户", "", "openid-1", "uid-1", "user-1");
        LazyWallpaperActivity a = openDetail();
        int before = localserver.LocalServer.requestLog().size();
        a.findViewById(R.id.iv_favorite).performClick();
        settle();
        assertTrue(localserver.LocalServer.requestLog().size() > before); // the like went to the server
        assertNotNull(Db.Companion.getDao().getFavoriteById(shown.getId())); // and is kept in Room
    }

    @Test
    public void w2AlternateHomeSkinShowsCategoryPages() {
        // MainViewModel builds PapawHomeFragment.newInstance(0, 1, 1) for the home tab when not signed in
        FragmentActivity a = host(com.wk.wallpaper.realpage.home.PapawHomeFragment.Companion.newInstance(0, 1, 1));
        Fragment inner = a.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().get(0);
        assertTrue(inner instanceof com.wk.wallpaper.realpage.home.PapawInnerFrg);
        assertTrue(inner.getChildFragmentManager().getFragments().get(0) instanceof com.wk.wallpaper.realpage.home.LazyHomeSecInnerFrg);
        RecyclerView labels = a.findViewById(R.id.rv_horizontal_list);
        assertEquals(4, labels.getAdapter().getItemCount()); // one label and one grid page per server category
        assertTrue(hiddenColours > 0); // the label binding stops at its hidden colours
        // the user comes back to the tab (onResume): it keeps its one inner page
        Fragment home = a.getSupportFragmentManager().getFragments().get(0);
        started.get(started.size() - 1).pause().resume();
        settle();
        assertEquals(1, home.getChildFragmentManager().getFragments().size());
    }

    @Test
    public void w3CollectionsTabStopsAtHiddenBannerColours() {
        // MainViewModel builds ChosenFragment for tab 353; its first view step styles the banner's
        // indicator with hidden colours (Color.parseColor of a hidden string), so the list is not reached.
        try {
            host(new com.wk.wallpaper.realpage.chosen.fragment.ChosenFragment());
            fail("the banner's colours are hidden");
        } catch (RuntimeException e) {
            assertTrue(isHiddenColour(e));
        }
    }

    @Test
    public void w3BannerShowsTheTopicBannerPicture() {
        // the banner as ChosenFragment fills it (one blank poster), bound past the hidden indicator colours
        java.util.Map<Object, String> loadedFrom = host.GlideLoads.record();
        FragmentActivity a = track(Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup()).get();
        com.wk.wallpaper.bean.HomePosterBean poster = new com.wk.wallpaper.bean.HomePosterBean();
        com.wk.wallpaper.realpage.chosen.adapter.LazyHomeBannerAdapter banner =
                new com.wk.wallpaper.realpage.chosen.adapter.LazyHomeBannerAdapter(a, java.util.Collections.singletonList(poster));
        com.youth.banner.holder.BannerImageHolder holder = banner.onCreateHolder(new android.widget.FrameLayout(a), 0);
        holder.imageView.measure(0, 0);
        holder.imageView.layout(0, 0, 1080, 400);
        banner.onBindView(holder, poster, 0, 1);
        settle();
        assertEquals(java.util.Collections.singletonList(String.valueOf(R.drawable.img_topic_banner)), new ArrayList<>(loadedFrom.values()));
    }

    @Test
    public void w4CollectionDetailOpensWithHeaderAndGrid() {
        // as ChosenListAdapter opens it: its route path and extra names are hidden, so the route table's
        // path is used and the extras go under the hidden (empty) name, where the last one stays
        android.app.Activity d = openRoute(ARouter.getInstance().build("/wallpaper/collectionDetail")
                        .withInt(StringDecoder.decode(""), 4).withInt(StringDecoder.decode(""), 12)
                        .withString(StringDecoder.decode(""), "萌宠合集").withString(StringDecoder.decode(""), "")
                        .withString(StringDecoder.decode(""), "萌宠合集").withString(StringDecoder.decode(""), "可爱的小伙伴"),
                com.wk.wallpaper.realpage.chosen.activity.ChosenDetailActivity.class);
        assertTrue(texts(d.getWindow().getDecorView()).contains("可爱的小伙伴"));
        RecyclerView grid = d.findViewById(R.id.rv_content);
        assertTrue(grid.getAdapter().getItemCount() > 0); // the server's page of wallpapers
    }

    @Test
    public void w4CollectionGridsInsertTheNextPageAfterTheirRows() {
        List<WallPaperSourceBean.RecordsBean> page = feedPage();
        String inserted = "+" + page.size() + "," + page.size();
        // the collection detail's grid (ChosenDetailFragment) and the collection list's (ChosenWallPaperListFragment) on load-more
        ChosenDetailFragment.WallpaperAdapter detail = new ChosenDetailFragment.WallpaperAdapter(RuntimeEnvironment.getApplication(), new ArrayList<>(page));
        List<String> told = notices(detail);
        detail.appendData(page);
        assertEquals(java.util.Arrays.asList(inserted), told);
        ChosenWallPaperListFragment.WallpaperAdapter list = new ChosenWallPaperListFragment.WallpaperAdapter(RuntimeEnvironment.getApplication(), new ArrayList<>(page));
        told = notices(list);
        list.addData(page);
        assertEquals(java.util.Arrays.asList(inserted), told);
    }

    /** MainActivity does not inflate yet (MainTabView parses a hidden colour), so its tab fragments are hosted as it hosts them: in an activity's content. */
    static FragmentActivity host(Fragment f) {
        FragmentActivity a = track(Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup()).get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        settle();
        return a;
    }

    @Test
    public void w1HomeFeedShowsCategoriesAndPages() {
        // MainActivity builds HomeFragment for its home tab (HomeFragment.create(tabId, tabIndex))
        FragmentActivity a = host(com.wk.wallpaper.realpage.home.HomeFragment.Companion.create(0, 1));
        List<Fragment> pages = a.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments();
        assertTrue(pages.get(0) instanceof com.wk.wallpaper.realpage.home.RecommendFragment);
        assertTrue(pages.get(1) instanceof com.wk.wallpaper.realpage.home.LazyHomeInnerFrg);
        // the category labels arrive from the server and fill the label strip ...
        RecyclerView labels = a.findViewById(R.id.rv_horizontal_list);
        assertEquals(4, labels.getAdapter().getItemCount());
        // ... whose binding then stops at its hidden colours (Color.parseColor of a hidden string)
        assertTrue(hiddenColours > 0);
        assertTrue(localserver.LocalServer.requestLog().size() >= 3);
        // the recommended page's staggered grid holds the server's wallpapers. Its request's parameter
        // names are hidden, so they share one (empty) name and only the last value reaches the server;
        // opening an item goes to a hidden route path, where that step stops.
        RecyclerView grid = pages.get(0).getView().findViewById(R.id.rv_grid_paper_list);
        List<?> items = ((com.wk.wallpaper.realpage.middlepage.adapter.MiddlePaperAdapter) grid.getAdapter()).getItems();
        assertFalse(items.isEmpty());
        assertTrue(((com.wk.wallpaper.realpage.middlepage.data.AdapterData<?>) items.get(0)).getData() instanceof WallPaperSourceBean.RecordsBean);
        // a further page (load more) is told to the grid as rows inserted after the shown ones
        com.wk.wallpaper.realpage.middlepage.adapter.MiddlePaperAdapter feed = (com.wk.wallpaper.realpage.middlepage.adapter.MiddlePaperAdapter) grid.getAdapter();
        List<String> told = notices(feed);
        int shown = items.size();
        feed.addItems(new ArrayList<>(feed.getItems().subList(0, 2)));
        assertEquals("[+" + shown + ",2]", told.toString());
    }

    /** Hidden colours met while the main looper ran (Color.parseColor of a hidden, empty string). */
    static int hiddenColours;

    /** Lets the server answer and the main looper run; a view that parses a hidden colour stops its own binding only. */
    static void settle() {
        for (int i = 0; i < 20; i++) {
            try { Thread.sleep(100); } catch (InterruptedException e) { }
            try {
                ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            } catch (RuntimeException e) {
                if (isHiddenColour(e)) hiddenColours++;
                // a RecyclerView whose binding a hidden colour broke stays in its layout pass
                else if (hiddenColours == 0 || !String.valueOf(e.getMessage()).startsWith("Cannot call this method while RecyclerView is computing a layout")) throw e;
            }
        }
    }

    static boolean isHiddenColour(Throwable e) {
        for (Throwable t = e; t != null; t = t.getCause()) {
            for (StackTraceElement el : t.getStackTrace()) {
                if (el.getClassName().equals("android.graphics.Color") && el.getMethodName().endsWith("parseColor")) return true;
            }
        }
        return false;
    }

    @Test
    public void w6FailedDownloadTellsTheCaller() {
        // a wallpaper whose file the server does not have: the caller, which hides its loading there, hears fail
        WallPaperSourceBean.RecordsBean bean = new WallPaperSourceBean.RecordsBean();
        bean.setSourceUrl(System.getProperty("app.server.url").replaceAll("/+$", "") + "/files/img/none.png");
        java.util.concurrent.atomic.AtomicBoolean failed = new java.util.concurrent.atomic.AtomicBoolean();
        unnamed.WallpaperDownloadHelper.getInstance().downloadToPublicDir(bean, () -> failed.set(true), false,
                unnamed.WallpaperDownloadHelper.TYPE_SET_HOME, "none");
        host.MainLooper.waitFor(failed::get);
    }
}
