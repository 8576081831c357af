package com.wk.wallpaper;

import android.app.Activity;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cf.unity3dwallpaper.UnityWallpaperManager;
import com.cf.unity3dwallpaper.service.Unity3DWallpaperService;
import com.cf.unity3dwallpaper.service.UnityWallpaperService;
import com.telravik.tool.network.response.IResponse;
import com.wk.pixel4d.Pixel4DManager;
import com.wk.pixel4d.Pixel4DWallpaper;
import com.wk.wallpaper.bean.WallPaperSourceBean;
import com.wk.wallpaper.model.WallpaperOperateModel;
import com.wk.wallpaper.realpage.wallpaper4d.activity.TouchPreviewActivity;
import com.wk.wallpaper.realpage.wallpaper4d.activity.UnityPreviewActivity;
import com.wk.wallpaper.realpage.wallpaper4d.fragment.InteractiveFragment;
import com.wk.wallpaper.realpage.wallpaper4d.fragment.Lazy4DFrg;
import com.wk.wallpaper.realpage.wallpaper4d.fragment.Lazy4DItemFrg;
import com.wk.wallpaper.touch.TouchWallpaperRenderer;
import com.wk.wallpaper.touch.TouchWallpaperService;
import com.wk.wallpapersdk.activity.DynamicWallpaperPreviewActivity;
import com.wk.wallpapersdk.activity.LiveWallpaperSettingDelegateActivity;
import com.wk.wallpapersdk.service.VideoWallpaperService;
import com.wp.host.application.YourApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.AdRecorder;
import unnamed.GuideTracker;
import unnamed.MmkvStorage;
import unnamed.StringDecoder;
import unnamed.ThemeManager;
import unnamed.VideoPlayer2;
import unnamed.WidgetWallpaperManager;
import unnamed.WallpaperController2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

/** Jobs E1-E9 of JOBS.md: live wallpapers, their previews, the daily widget and the wallpaper operations. */
@RunWith(RobolectricTestRunner.class)
@Config(application = YourApplication.class)
public class LiveJobsTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        localserver.LocalServer.startOnce();
        app = RuntimeEnvironment.getApplication();
        // EventBus2 is process-wide: observers of an earlier test's screens would get this test's posts
        host.ProcessStatics.clearEventBus();
    }

    @Test
    public void e1VideoWallpaperPlaysChosenVideoAndPausesWhenHidden() throws Exception {
        File video = new File(app.getFilesDir(), "e1.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) { out.write(new byte[16]); }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getAbsolutePath()),
                new ShadowMediaPlayer.MediaInfo(2000, 0));
        AdRecorder.setVideoPath(video.getAbsolutePath(), app);

        // the preview plays the chosen video; Apply tells the service to play and returns OK
        org.robolectric.android.controller.ActivityController<DynamicWallpaperPreviewActivity> preview =
                Robolectric.buildActivity(DynamicWallpaperPreviewActivity.class).setup();
        preview.get().findViewById(com.wk.wallpapersdk.R.id.btn_apply).performClick();
        Intent play = shadowOf(app).getNextStartedService();
        assertEquals(VideoWallpaperService.class.getName(), play.getComponent().getClassName());
        assertEquals(Activity.RESULT_OK, shadowOf(preview.get()).getResultCode());
        assertTrue(preview.get().isFinishing());

        // the service as the system runs it: engine created, shown, then hidden
        VideoWallpaperService service = Robolectric.buildService(VideoWallpaperService.class).create().get();
        WallpaperService.Engine engine = service.onCreateEngine();
        engine.onCreate(null);
        service.onStartCommand(play, 0, 1);
        setVisible(engine, true);
        MediaPlayer media = mediaOf(engine);
        settle(engine);
        assertEquals(DataSource.toDataSource(video.getAbsolutePath()), shadowOf(media).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(media).getState());
        setVisible(engine, false);
        settle(engine);
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(media).getState());
    }

    @Test
    public void e2ChooserHandOffOpensSystemChooserForServiceAndReportsResult() {
        // what UnityPreviewActivity, TouchPreviewActivity and WallpaperApplier put in the intent
        Intent in = new Intent(app, LiveWallpaperSettingDelegateActivity.class)
                .putExtra(LiveWallpaperSettingDelegateActivity.EXTRA_SERVICE_NAME, VideoWallpaperService.class.getName());
        LiveWallpaperSettingDelegateActivity delegate =
                Robolectric.buildActivity(LiveWallpaperSettingDelegateActivity.class, in).setup().get();
        org.robolectric.shadows.ShadowActivity.IntentForResult chooser =
                shadowOf(delegate).getNextStartedActivityForResult();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.intent.getAction());
        assertEquals(new ComponentName(app, VideoWallpaperService.class),
                chooser.intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        shadowOf(delegate).receiveResult(chooser.intent, Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, shadowOf(delegate).getResultCode());
        assertTrue(delegate.isFinishing());
    }

    @Test
    public void e2ChooserCancelledReportsCanceled() {
        Intent in = new Intent(app, LiveWallpaperSettingDelegateActivity.class)
                .putExtra(LiveWallpaperSettingDelegateActivity.EXTRA_SERVICE_NAME, VideoWallpaperService.class.getName());
        LiveWallpaperSettingDelegateActivity delegate =
                Robolectric.buildActivity(LiveWallpaperSettingDelegateActivity.class, in).setup().get();
        Intent chooser = shadowOf(delegate).getNextStartedActivityForResult().intent;
        shadowOf(delegate).receiveResult(chooser, Activity.RESULT_CANCELED, null);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(delegate).getResultCode());
    }

    @Test
    public void e3UnityApplyHandsOffAndServiceSendsSceneToUnity() throws Exception {
        // the preview opened by its route downloads and unpacks the Unity asset from the local server
        int before = localserver.LocalServer.requestLog().size();
        ARouter.getInstance().build("/wallpaper/unityPreview").withInt(StringDecoder.decode(""), 11).navigation(app);
        // (created only: at its start the crop observer, subscribed under a hidden (empty) key, gets the int
        // that another post under that key left there, and FileCacheHelper makes no file for it)
        UnityPreviewActivity preview = Robolectric.buildActivity(UnityPreviewActivity.class,
                shadowOf(app).getNextStartedActivity()).create().get();
        assertEquals(11, preview.wallpaperType);   // the route's value (the relax scenes)
        File asset = new File(app.getFilesDir(), "wp3d/2c171ad94a0fcd82afd518571cfce10f/config.json");
        host.MainLooper.waitFor(() -> asset.exists());
        assertTrue(localserver.LocalServer.requestLog().subList(before, localserver.LocalServer.requestLog().size())
                .contains("GET /mobile_composite/asset_3d/2c171ad94a0fcd82afd518571cfce10f.zip"));
        assertTrue(asset.exists());

        String config = "{\"scene\":\"fall\",\"scene_name\":\"e3scene\",\"root_path\":\"/wp3d/e3\"}";
        preview.startWallpaperService$wallpaper_apps(config, "e3scene");
        Intent handOff = shadowOf(preview).getNextStartedActivity();
        assertEquals(LiveWallpaperSettingDelegateActivity.class.getName(), handOff.getComponent().getClassName());
        assertEquals(Unity3DWallpaperService.class.getName(),
                handOff.getStringExtra(LiveWallpaperSettingDelegateActivity.EXTRA_SERVICE_NAME));
        // the preview saves the scene under hidden keys (StringCipher.decrypt("")), not the engine's:
        // the step stops there, and the engine's keys are set as the saved scene would be
        MmkvStorage.putString("key_unity_setting_data", config);
        MmkvStorage.putString(UnityWallpaperService.KEY_SETTING_SCENE_NAME, "e3scene");

        // the chooser's preview engine loads the saved scene into Unity
        Unity3DWallpaperService service = Robolectric.buildService(Unity3DWallpaperService.class).create().get();
        WallpaperService.Engine engine = attach(service.onCreateEngine(), true);
        engine.onCreate(engine.getSurfaceHolder());
        engine.onSurfaceCreated(engine.getSurfaceHolder());
        String sent = lastUnityMessage();
        assertTrue(sent, sent.contains("\"msg\":101") && sent.contains("e3scene") && sent.contains("/wp3d/e3"));
        // shown: Unity resumes on the wallpaper's surface; hidden: it pauses
        setVisible(engine, true);
        assertTrue((Boolean) ReflectionHelpers.getField(UnityWallpaperManager.getPlayer(), "resumed"));
        setVisible(engine, false);
        assertTrue(!(Boolean) ReflectionHelpers.getField(UnityWallpaperManager.getPlayer(), "resumed"));
    }

    @Test
    public void e3UnityLiveEngineReloadsSceneOnSceneChange() {
        MmkvStorage.putString("key_unity_setting_data", "{\"scene_name\":\"e3next\"}");
        Unity3DWallpaperService service = Robolectric.buildService(Unity3DWallpaperService.class).create().get();
        WallpaperService.Engine engine = attach(service.onCreateEngine(), false);
        engine.onCreate(engine.getSurfaceHolder());
        engine.onSurfaceCreated(engine.getSurfaceHolder());
        // the app's own sender uses a hidden action (UnityPreviewActivity, service already running);
        // the engine's filter names the action
        app.sendBroadcast(new Intent(Unity3DWallpaperService.ACTION_SCENE_CHANGE).setPackage(app.getPackageName()));
        idleMainLooper();
        assertTrue(lastUnityMessage().contains("e3next"));
    }

    @Test
    public void e4Pixel4DApplySetsThemeThenStopsAtHiddenServiceName() throws Exception {
        org.json.JSONObject theme = new org.json.JSONObject("{\"themeName\":\"e4\",\"themeFile\":\"e4.zip\"}");
        org.json.JSONObject render = new org.json.JSONObject("{}");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        try {
            Pixel4DManager.applyWallpaper(activity, 10010, new Pixel4DManager.Wallpaper4dParams(theme, render, "/themes"));
        } catch (NullPointerException expected) {
            // isLiveWallpaperActive asks getSystemService for a hidden (empty) service name: no manager
        }
        assertNotNull(ThemeManager.getInstance());
        // the service as the system runs it: created, engine made and shown
        Pixel4DWallpaper service = Robolectric.buildService(Pixel4DWallpaper.class).create().get();
        WallpaperService.Engine engine = attach(service.onCreateEngine(), false);
        engine.onCreate(engine.getSurfaceHolder());
        setVisible(engine, true);
        setVisible(engine, false);
    }

    @Test
    public void e5FourDListDownloadPreviewAndApply() throws Exception {
        int before = localserver.LocalServer.requestLog().size();
        Lazy4DFrg tab = (Lazy4DFrg) ARouter.getInstance().build("/wallpaper/Lazy4DFrg").navigation();
        org.robolectric.android.controller.ActivityController<androidx.fragment.app.FragmentActivity> tabHost =
                Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup();
        tabHost.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // The categories arrive and the pager is set; the label strip then binds them with hidden colours
        // (Lazy4dLabelAdapter: Color.parseColor(StringDecoder.decode(...))) and the tab stops there.
        RuntimeException stop = null;
        for (int i = 0; i < 60 && stop == null; i++) {
            Thread.sleep(100);
            try { idleMainLooper(); } catch (RuntimeException e) { stop = e; }
        }
        assertNotNull(stop);
        assertTrue(java.util.Arrays.toString(stop.getStackTrace()).contains("Lazy4dLabelAdapter.onBindViewHolder"));
        assertEquals(4, tab.getCategories().size());
        tabHost.destroy();
        // the list page the tab's pager makes: records from the server (its arguments share one hidden key,
        // so type and category arrive as 0 and the server answers its general feed)
        Lazy4DItemFrg list = (Lazy4DItemFrg) tab.getAdapter().createFragment(0);
        Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get()
                .getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        com.wk.wallpaper.realpage.wallpaper4d.fragment.adapter.MiddlePaper4DAdapter items = null;
        for (int i = 0; i < 60; i++) {
            Thread.sleep(100); idleMainLooper();
            items = (com.wk.wallpaper.realpage.wallpaper4d.fragment.adapter.MiddlePaper4DAdapter) list.getBinding().rvGridPaperList.getAdapter();
            if (!items.getDisplayItems().isEmpty()) break;
        }
        assertTrue(!items.getDisplayItems().isEmpty());
        // a further page (load more) is told to the grid as rows inserted after the shown ones
        java.util.List<String> told = host.Views.notices(items);
        int shown = items.getItemCount();
        items.appendItems(new java.util.ArrayList<>(items.getDisplayItems().subList(0, 2)), 0);
        assertEquals("[+" + shown + ",2]", told.toString());
        // the big item (position 2) bound again, as when it scrolls away and back, keeps only its three pictures
        androidx.recyclerview.widget.RecyclerView grid = list.getBinding().rvGridPaperList;
        com.wk.wallpaper.realpage.wallpaper4d.fragment.holder.BasePaperHolder big = items.createViewHolder(grid, items.getItemViewType(2));
        items.bindViewHolder(big, 2);
        items.bindViewHolder(big, 2);
        assertEquals(3, items.getCachedItems().size());

        // preview: a 4D item's click leaves the item as the preview list and goes to a hidden route; the
        // preview opens here by its route table entry with that list
        WallPaperSourceBean.RecordsBean fourD = new WallPaperSourceBean.RecordsBean();
        String base = localserver.LocalServer.startOnce();
        fourD.setId(1013L); fourD.setSourceId(1013L); fourD.setType(10);   // the server's 4D item 1013
        fourD.setSourceUrl(base + "files/img/green.png"); fourD.setSourceUrlSmall(base + "files/img/green_s.png");
        java.util.ArrayList<WallPaperSourceBean.RecordsBean> one = new java.util.ArrayList<>();
        one.add(fourD);
        unnamed.ListUtil.setPreviewList(one);
        ReflectionHelpers.setStaticField(unnamed.DensityQualityHelper.class, "initialized", false);
        ARouter.getInstance().build("/wallpaper/preview4dActivity").navigation();
        Intent open = shadowOf(app).getNextStartedActivity();
        com.wk.wallpaper.realpage.wallpaper4d.Preview4dActivity preview =
                Robolectric.buildActivity(com.wk.wallpaper.realpage.wallpaper4d.Preview4dActivity.class, open).setup().get();
        java.io.File dir = new java.io.File(unnamed.PathManager.INSTANCE.getThemeRoot(), "1013");
        host.MainLooper.waitFor(() -> ReflectionHelpers.getField(preview, "previewData") != null);
        // detail fetched, the theme zip downloaded as is and unpacked (layers back to front)
        assertTrue(localserver.LocalServer.requestLog().subList(before, localserver.LocalServer.requestLog().size())
                .contains("GET /files/zip/4d.zip"));
        assertTrue(new java.io.File(dir, "0_bg.png").exists() && new java.io.File(dir, "2_front.png").exists());
        assertNotNull(ReflectionHelpers.getField(preview, "previewData"));
        // GLSurfaceView4D then asks DensityQualityHelper for getSystemService(hidden name): no window
        // manager, and showWallpaper4d's catch ends the GL preview there
        Object page = ReflectionHelpers.getField(preview, "currentItem");
        assertNotNull(ReflectionHelpers.getField(page, "themesObject"));
        assertEquals(null, ReflectionHelpers.getField(page, "surfaceView"));

        // apply: the set-wallpaper button (LazyControlView -> GuideTracker.trackStep(3)); not a member, so
        // the VIP-or-ad choice comes first (its ad stand-in has no ad), before E4's apply
        GuideTracker.trackStep(3);
        idleMainLooper();
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog()
                instanceof com.wk.wallpaper.realpage.dialog.VipOrAdBottomDialog);
    }

    @Test
    public void e5FourDPreviewUnpacksAgainAfterABrokenZip() throws Exception {
        // the theme zip breaks part way (its last layer's data spoilt, as a cut-off download leaves it)
        byte[] zip = java.nio.file.Files.readAllBytes(new File("stubs/server/data/files/zip/4d.zip").toPath());
        zip[new String(zip, "ISO-8859-1").indexOf("2_front.png") + 11] = (byte) 0xFF;
        File broken = new File(app.getCacheDir(), "broken.zip");
        java.nio.file.Files.write(broken.toPath(), zip);
        com.wk.wallpaper.bean.Preview4dData data = new com.wk.wallpaper.bean.Preview4dData();
        data.setSourceId(99);
        data.setThemesInfo(new com.wk.wallpaper.bean.Preview4dData.ThemesInfoDTO());
        data.getThemesInfo().setThemeFile(broken.getAbsolutePath());
        com.wk.wallpaper.realpage.wallpaper4d.vm.Preview4dViewModel vm = new com.wk.wallpaper.realpage.wallpaper4d.vm.Preview4dViewModel();
        vm.download4dWallpaper(data);
        File dir = new File(unnamed.PathManager.INSTANCE.getThemeRoot(), "99"), part = new File(dir.getParent(), "99.zip");
        host.MainLooper.waitFor(() -> !part.exists() && (!dir.exists() || dir.list().length > 0));
        // the next try gets the whole zip from the server and unpacks it, instead of taking the broken layers as ready
        data.getThemesInfo().setThemeFile(localserver.LocalServer.startOnce() + "files/zip/4d.zip");
        vm.download4dWallpaper(data);
        host.MainLooper.waitFor(() -> vm.getDetailLiveData().getValue() != null);
        assertNotNull(vm.getDetailLiveData().getValue());
        assertEquals(130, new File(dir, "2_front.png").length());
    }

    @Test
    public void e7InteractiveHubPagesTheFourTabsAndStopsAtHiddenTabColours() {
        androidx.fragment.app.Fragment hub =
                (androidx.fragment.app.Fragment) ARouter.getInstance().build("/wallpaper/interactive").navigation();
        assertTrue(hub instanceof InteractiveFragment);
        androidx.fragment.app.FragmentActivity host =
                Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        // The pager's first page selection styles the tabs: updateTabStyles calls
        // Color.parseColor(StringDecoder.decode("")), a hidden colour, and stops there (as every page switch does).
        RuntimeException stop = null;
        try {
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, hub).commitNow();
            idleMainLooper();
        } catch (RuntimeException e) {
            stop = e;
        }
        assertNotNull(stop);
        int at = 0;
        while (!"parseColor".equals(stop.getStackTrace()[at].getMethodName())) at++;
        assertTrue(at <= 2);   // the hidden colour string itself fails, nothing before it
        assertEquals("updateTabStyles", stop.getStackTrace()[at + 1].getMethodName());
        // up to that step: four tabs, touch / relax (unity 11) / gravity (unity 12) / 4D, the touch tab placed
        androidx.viewpager2.adapter.FragmentStateAdapter tabs = (androidx.viewpager2.adapter.FragmentStateAdapter)
                ((InteractiveFragment) hub).getBinding().viewPage.getAdapter();
        assertEquals(4, tabs.getItemCount());
        assertTrue(tabs.createFragment(0) instanceof com.wk.wallpaper.realpage.wallpaper4d.fragment.TouchFragment);
        assertTrue(tabs.createFragment(1) instanceof com.wk.wallpaper.realpage.wallpaper4d.fragment.Unity3dListFragment);
        assertTrue(tabs.createFragment(2) instanceof com.wk.wallpaper.realpage.wallpaper4d.fragment.Unity3dListFragment);
        assertTrue(tabs.createFragment(3) instanceof com.wk.wallpaper.realpage.wallpaper4d.fragment.Lazy4DFrg);
        assertTrue(hub.getChildFragmentManager().getFragments().get(0)
                instanceof com.wk.wallpaper.realpage.wallpaper4d.fragment.TouchFragment);
    }

    @Test
    public void e6TouchWallpaperTouchesReachRenderer() throws Exception {
        // the preview, opened by its route with the record as TouchFragment hands it on (under its hidden key)
        WallPaperSourceBean.RecordsBean touch = new WallPaperSourceBean.RecordsBean();
        touch.setId(1017L); touch.setSourceId(1017L); touch.setType(1);   // the server's touch item 1017
        ARouter.getInstance().build("/wallpaper/touchPreview").withSerializable(StringDecoder.decode(""), touch).navigation(app);
        TouchPreviewActivity preview = Robolectric.buildActivity(TouchPreviewActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        assertTrue(preview.wallpaperRecord != null && preview.wallpaperRecord.getSourceId() == 1017L);
        host.Views.assertWords(preview.getWindow().getDecorView(), R.id.ll_setting);

        TouchWallpaperService service = Robolectric.buildService(TouchWallpaperService.class).create().get();
        WallpaperService.Engine engine = attach(service.onCreateEngine(), false);
        engine.onCreate(engine.getSurfaceHolder());
        engine.onSurfaceCreated(engine.getSurfaceHolder());
        setVisible(engine, true);
        engine.onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 40f, 60f, 0));
        runGlQueue(engine);
        TouchWallpaperRenderer renderer = ReflectionHelpers.getField(engine, "renderer");
        assertTrue(renderer.getTouching());
        assertEquals(40f, renderer.getTouchPoints().get(0).getX(), 0f);
        engine.onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 40f, 60f, 0));
        runGlQueue(engine);
        assertTrue(!renderer.getTouching());
    }

    @Test
    public void e8DailyWidgetShowsServerWallpaperAndRefreshChangesIt() throws Exception {
        // DailyWallpaperRemoteView (built by onUpdate and by the refresh branch of onReceive) stops at
        // its background, a hidden colour (Color.parseColor("")); the job runs here from the widget's
        // data source on: today's wallpaper from the server, kept, and another one on refresh.
        int before = localserver.LocalServer.requestLog().size();
        final WallPaperSourceBean.RecordsBean[] shown = new WallPaperSourceBean.RecordsBean[2];
        WidgetWallpaperManager.loadWallpaper(false, r -> { shown[0] = r; return kotlin.Unit.INSTANCE; });
        host.MainLooper.waitFor(() -> shown[0] != null);
        assertNotNull(shown[0]);
        assertTrue(localserver.LocalServer.requestLog().size() > before);
        assertTrue(WidgetWallpaperManager.shouldRefresh(5));   // a new widget shows a new one today
        assertTrue(!WidgetWallpaperManager.shouldRefresh(5));  // then not again the same day
        WidgetWallpaperManager.loadWallpaper(true, r -> { shown[1] = r; return kotlin.Unit.INSTANCE; });
        host.MainLooper.waitFor(() -> shown[1] != null);
        assertTrue(shown[1] != null && shown[1].getId() != shown[0].getId());
        assertEquals(shown[1].getId(), ((WallPaperSourceBean.RecordsBean)
                ReflectionHelpers.callInstanceMethod(WidgetWallpaperManager.INSTANCE, "current")).getId());
    }

    @Test
    public void e9LikeAndSyncReachServer() throws Exception {
        int before = localserver.LocalServer.requestLog().size();
        final boolean[] answered = new boolean[1];
        WallpaperOperateModel.INSTANCE.updateLike(7L, 0, "e9-token", true, new IResponse<com.alibaba.fastjson.JSONObject>() {
            @Override public void onSuccess(com.alibaba.fastjson.JSONObject result) { answered[0] = true; }
            @Override public void onFailure(String code, String msg) { answered[0] = true; }
        });
        host.MainLooper.waitFor(() -> answered[0]);
        assertTrue(answered[0]);
        assertTrue(localserver.LocalServer.requestLog().size() > before);
        // the daily like sync runs only when signed in
        int afterLike = localserver.LocalServer.requestLog().size();
        WallpaperOperateModel.INSTANCE.syncLikeData(1);
        Thread.sleep(300);
        assertEquals(afterLike, localserver.LocalServer.requestLog().size());
    }

    // ---- helpers ----

    /** Joins an engine to the system's side as a preview or as the wallpaper (Engine.attach). */
    private static WallpaperService.Engine attach(WallpaperService.Engine engine, boolean preview) {
        try {
            Class<?> wrapper = Class.forName("android.service.wallpaper.WallpaperService$IWallpaperEngineWrapper");
            java.lang.reflect.Field f = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
            f.setAccessible(true);
            Object unsafe = f.get(null);
            Object w = unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, wrapper);
            ReflectionHelpers.setField(w, "mIsPreview", preview);
            ReflectionHelpers.setField(engine, "mIWallpaperEngine", w);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return engine;
    }

    private static String lastUnityMessage() {
        java.util.List<String> all = com.unity3d.player.UnityPlayer.receivedMessages();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).contains("\"msg\":101")) return all.get(i);
        }
        return "";
    }

    /** Waits until the engine's GL thread has run what the engine queued for it (it runs events without a GPU). */
    private static void runGlQueue(WallpaperService.Engine engine) throws InterruptedException {
        Object view = ReflectionHelpers.getField(engine, "surfaceView");
        Object thread = ReflectionHelpers.getField(view, "mGLThread");
        java.util.List<?> queue = ReflectionHelpers.getField(thread, "mEventQueue");
        for (int i = 0; i < 50 && !queue.isEmpty(); i++) Thread.sleep(20);
        Thread.sleep(50);
    }

    /** What the system does when the wallpaper's visibility changes (Engine.doVisibilityChanged). */
    private static void setVisible(WallpaperService.Engine engine, boolean visible) {
        ReflectionHelpers.setField(engine, "mReportedVisible", visible);
        engine.onVisibilityChanged(visible);
    }

    private static VideoPlayer2 playerOf(WallpaperService.Engine engine) {
        return ReflectionHelpers.getField(engine, "player");
    }

    private static MediaPlayer mediaOf(WallpaperService.Engine engine) {
        return VideoPlayer2.getMediaPlayer(playerOf(engine));
    }

    /** Runs the player's own thread and the main looper until both are idle. */
    private static void settle(WallpaperService.Engine engine) {
        Looper looper = VideoPlayer2.getHandler(playerOf(engine)).getLooper();
        for (int i = 0; i < 5; i++) {
            shadowOf(looper).idle();
            idleMainLooper();
        }
    }

    @Test
    public void e3UnityListReportsTheFullyVisibleRowWhenAScrollStops() {
        com.wk.wallpaper.realpage.wallpaper4d.fragment.Unity3dListFragment list =
                com.wk.wallpaper.realpage.wallpaper4d.fragment.Unity3dListFragment.newInstance(12);
        androidx.fragment.app.FragmentActivity activity =
                Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        com.wk.wallpaper.realpage.wallpaper4d.fragment.vm.UnityViewModel model =
                new androidx.lifecycle.ViewModelProvider(list).get(com.wk.wallpaper.realpage.wallpaper4d.fragment.vm.UnityViewModel.class);
        host.MainLooper.waitFor(() -> model.getListLiveData().getValue() != null);
        java.util.List<com.xm.interaction.model.Wp3DItemData> items = new java.util.ArrayList<>();
        for (int i = 1; i <= 30; i++) {
            com.xm.interaction.model.Wp3DItemData item = new com.xm.interaction.model.Wp3DItemData();
            item.setId(i);
            items.add(item);
        }
        model.getListLiveData().setValue(items);
        idleMainLooper();
        androidx.recyclerview.widget.RecyclerView grid = list.getBinding().list;
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        grid.scrollBy(0, 600);
        grid.smoothScrollBy(0, 1);
        grid.stopScroll();
        // the report goes to the analytics stand-in, which keeps nothing; the check keeps the last position it reported
        int first = ((androidx.recyclerview.widget.GridLayoutManager) grid.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        assertTrue(first > 0);
        assertEquals(first + 1, (int) ReflectionHelpers.getField(list, "lastPosition"));
    }

    @Test
    public void e3UnitySceneItemWithoutPartsIsCopiedForItsPage() throws Exception {
        // the scene pages bind item.clone(); an item may come without category, asset or composite data
        com.xm.interaction.model.Wp3DItemData item = new com.xm.interaction.model.Wp3DItemData();
        item.setId(7);
        com.xm.interaction.model.Wp3DItemData copy = item.clone();
        assertEquals(7, copy.getId());
        assertEquals(null, copy.getComposite_data());
    }
}
