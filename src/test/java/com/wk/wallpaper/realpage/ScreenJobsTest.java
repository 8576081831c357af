package com.wk.wallpaper.realpage;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.CheckBox;
import com.braravel.room.Db;
import com.braravel.room.data.SettingInfo;
import com.wk.wallpaper.R;
import com.wk.wallpaper.realpage.charge.ChargeReceiver;
import com.wk.wallpaper.realpage.home.vm.WallPaperCommonViewModel;
import org.robolectric.android.controller.ActivityController;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import org.robolectric.shadows.ShadowDialog;
import com.wk.wallpaper.realpage.dialog.NormalDialog;
import com.wk.wallpaper.realpage.household.WallPaperHouseholdAct;
import com.wk.wallpaper.realpage.household.WallPaperHouseholdActShowDelDialogClosure;
import com.wk.wallpaper.realpage.local.AlbumActivity;
import com.wk.wallpaper.realpage.mine.newmine.MineFrg;
import com.wk.wallpaper.realpage.mine.newmine.activity.MineWallpaperWatchActivity;
import com.wk.wallpaper.realpage.search.SearchActivity;
import com.wk.wallpaper.realpage.search.vm.SearchViewModel;
import com.wk.wallpaper.realpage.setting.LazySettingActivity;
import unnamed.MmkvStorage;
import host.Views;
import com.wk.wallpaper.realpage.callshow.CallshowWallpaperListActivity;
import com.wk.wallpaper.realpage.charge.ChargeListActivity;
import com.wk.wallpaper.realpage.home.LazyHomeSecInnerFrg;
import com.wk.wallpaper.realpage.setting.FunctionSwitchSettingActivity;
import localserver.LocalServer;
import unnamed.AdRecorder;
import unnamed.StringDecoder;
import java.io.File;
import com.wp.host.application.YourApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

/** Jobs W8-W18 of JOBS.md: the other wallpaper screens, reached through their routes from a started YourApplication. */
@RunWith(RobolectricTestRunner.class)
@Config(application = YourApplication.class)
public class ScreenJobsTest {

    @Before
    public void startServer() throws Exception {
        localserver.LocalServer.startOnce();
        host.ProcessStatics.pointARouterAt(RuntimeEnvironment.getApplication());
        // ChargeReceiver keeps its once-only registration flag (it registers on the Application)
        java.lang.reflect.Field charge = ChargeReceiver.class.getDeclaredField("isRegistered");
        charge.setAccessible(true);
        charge.set(null, false);
    }

    /** Navigates a route the way the program does and builds the activity it started. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(String path) {
        ARouter.getInstance().build(path).navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(path, intent);
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(cls, intent).setup().get();
            idleMainLooper(3, TimeUnit.SECONDS);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static void settle() {
        for (int i = 0; i < 20; i++) {
            idleMainLooper(200, TimeUnit.MILLISECONDS);
            try { Thread.sleep(50); } catch (InterruptedException ignored) { }
        }
    }

    static RecyclerView list(Activity a, int id) {
        return (RecyclerView) a.findViewById(id);
    }

    static Class<?> nextStarted() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null || next.getComponent() == null ? null : forName(next.getComponent().getClassName());
    }

    static Class<?> forName(String n) {
        try { return Class.forName(n); } catch (ClassNotFoundException e) { throw new AssertionError(e); }
    }

    @Test
    public void w8CallshowListLoadsItsFirstCategory() {
        int before = LocalServer.requestLog().size();
        CallshowWallpaperListActivity a = open("/callshow/list");
        settle();
        // the categories, then the first category's wallpapers. The grid stays empty: the request's
        // parameter names are hidden (all ""), so it carries only its last value (the start index
        // 17), which the server reads as a page beyond the list (hidden step)
        assertEquals(2, LocalServer.requestLog().size() - before);
        assertNotNull(list(a, R.id.rv_grid_paper_list).getAdapter());
    }

    @Test
    public void w9ChargeSwitchRegistersChargeReceiver() {
        // the list route: ChargeListActivity hosts the first category's list, whose arguments stop at
        // their hidden names (all "", so the last one, a boolean, hides the string read before it)
        Postcard route = ARouter.getInstance().build("/wallpaper/ChargeListActivity");
        LogisticsCenter.completion(route);
        assertEquals(ChargeListActivity.class, route.getDestination());

        // the charge switch registers the receiver
        Application app = RuntimeEnvironment.getApplication();
        FunctionSwitchSettingActivity switches = open("/wallpaper/FunctionSwitchSettingActivity");
        ((CheckBox) switches.findViewById(R.id.cb_charge)).setChecked(true);
        assertTrue(AdRecorder.isChargeEnabled(app));
        boolean registered = false;
        for (org.robolectric.shadows.ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
            registered |= w.getBroadcastReceiver() instanceof ChargeReceiver;
        }
        assertTrue(registered);
        // On the power broadcast the receiver reads the set charge wallpaper's path and its switch from
        // MuteSettings, whose keys are hidden (all ""), so the path and the flag overwrite each other;
        // and the animation screen (AnimationCloser.showNotification -> PreviewDisplayView) asks for
        // its display service by a hidden name (getSystemService("") is null). The job stops there.
    }

    @Test
    public void w10SearchHotKeywordsAndHistory() {
        // the route's target; building SearchActivity stops at its tab colours, hidden
        // (Color.parseColor(StringDecoder.decode(""))), so its view models are driven as it drives them
        Postcard route = ARouter.getInstance().build("/wallpaper/searchActivity");
        LogisticsCenter.completion(route);
        assertEquals(SearchActivity.class, route.getDestination());
        SearchViewModel vm = new SearchViewModel();
        List<List<String>> keywords = new ArrayList<>();
        vm.getKeywordsLive().observeForever(k -> keywords.add(new ArrayList<>(k)));
        vm.requestKeywords();
        settle();
        assertEquals(1, keywords.size());
        assertTrue(keywords.get(0).contains("风景"));
        // a search stores the keyword in the history (MMKV); its separator is hidden
        vm.addHistory("萌宠");
        assertEquals("萌宠", MmkvStorage.getString(StringDecoder.decode(""), ""));
    }

    @Test
    public void w11LimitFreeAsksForStorageBeforeTheAlbum() {
        Activity a = open("/wallpaper/limitFree");
        a.findViewById(R.id.dynamicLayout).performClick();
        settle();
        // no storage permission yet: the explaining dialog comes first (the album route after it is hidden)
        assertTrue(ShadowDialog.getLatestDialog() instanceof NormalDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void w12AlbumRouteOpensAlbumPicker() {
        Activity a = open("/wallpaper/album");
        settle();
        // its MediaStore query names hidden columns (SELECT , , ...), so no album lists yet
        assertTrue(a instanceof AlbumActivity);
        assertNotNull(a.findViewById(R.id.recyclerView));
        // the scan finds no videos: it still ends, so the loading view goes
        assertEquals(View.GONE, a.findViewById(R.id.loading_view).getVisibility());
    }

    @Test
    public void w12LocalSetScreenOpenedWithoutRecordCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.wk.wallpaper.realpage.local.LocalWallpaperActivity.class);
        ActivityController<com.wk.wallpaper.realpage.local.LocalWallpaperActivity> c =
                Robolectric.buildActivity(com.wk.wallpaper.realpage.local.LocalWallpaperActivity.class, intent).setup();
        assertTrue(c.get().isFinishing());
        c.pause().stop().destroy();
    }

    @Test
    public void w13MineTabOpensListsSettingsAndRotation() {
        Fragment f = (Fragment) ARouter.getInstance().build("/wallpaper/MineFrg").navigation();
        assertTrue(f instanceof MineFrg);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        settle();
        Views.assertWords(host.getWindow().getDecorView(), R.id.ll_like, R.id.ll_download, R.id.ll_household, R.id.ll_FunctionSwitchSetting,
                R.id.ll_diy_wallpaper, R.id.ll_online_service);
        host.findViewById(R.id.ll_like).performClick();
        assertEquals(MineWallpaperWatchActivity.class, nextStarted());
        host.findViewById(R.id.iv_setting).performClick();
        assertEquals(LazySettingActivity.class, nextStarted());
        host.findViewById(R.id.ll_household).performClick();
        assertEquals(WallPaperHouseholdAct.class, nextStarted());
        host.findViewById(R.id.ll_FunctionSwitchSetting).performClick();
        assertEquals(FunctionSwitchSettingActivity.class, nextStarted());
    }

    @Test
    public void w14MyWallpaperListsShowTheirTabs() {
        Activity a = open("/wallpaper/CommonWallpaperWatchActivity");
        settle();
        androidx.viewpager2.widget.ViewPager2 pager = a.findViewById(R.id.vp_list);
        assertTrue(pager.getAdapter().getItemCount() > 0);
    }

    @Test
    public void w14MyListInsertsTheNextPageAfterItsRows() {
        // the two-column list (MineWallpaperWatchListFragment, style 2) on load-more
        List<com.wk.wallpaper.bean.WallPaperSourceBean.RecordsBean> shown = new ArrayList<>();
        shown.add(new com.wk.wallpaper.bean.WallPaperSourceBean.RecordsBean());
        shown.add(new com.wk.wallpaper.bean.WallPaperSourceBean.RecordsBean());
        com.wk.wallpaper.realpage.mine.newmine.MineWallpaperWatchListFragment.WallpaperAdapter adapter =
                new com.wk.wallpaper.realpage.mine.newmine.MineWallpaperWatchListFragment.WallpaperAdapter(2, RuntimeEnvironment.getApplication(), shown);
        List<String> told = Views.notices(adapter);
        adapter.appendData(java.util.Collections.singletonList(new com.wk.wallpaper.bean.WallPaperSourceBean.RecordsBean()));
        assertEquals(java.util.Arrays.asList("+2,1"), told);
    }

    @Test
    public void w15RotationListReadsRoomAndRemovesWallpapers() {
        // the page with an empty wheel shows its empty state
        ActivityController<WallPaperHouseholdAct> page = Robolectric.buildActivity(WallPaperHouseholdAct.class,
                new Intent(RuntimeEnvironment.getApplication(), WallPaperHouseholdAct.class)).setup();
        settle();
        assertEquals(View.VISIBLE, page.get().findViewById(R.id.rl_empty).getVisibility());
        page.pause().stop().destroy();
        // a wallpaper on the wheel is listed (the page's items themselves stop at a hidden button colour)
        SettingInfo info = new SettingInfo();
        info.setGenId("w15");
        info.setType(1);
        info.setWheelState(1);
        Db.Companion.getDao().insertSetting(info);
        WallPaperCommonViewModel vm = new WallPaperCommonViewModel();
        List<Integer> sizes = new ArrayList<>();
        vm.getWheelList().observeForever(l -> sizes.add(l.size()));
        vm.loadWheelList();
        settle();
        assertEquals(Integer.valueOf(1), sizes.get(sizes.size() - 1));
        // the remove dialog's confirming button (NormalDialog's onFailure) takes it off the wheel
        SettingInfo stored = Db.Companion.getDao().getSettingsByWheelStates(java.util.Arrays.asList(1, 2)).get(0);
        new WallPaperHouseholdActShowDelDialogClosure(stored, page.get()).onFailure();
        settle();
        assertEquals(Integer.valueOf(0), sizes.get(sizes.size() - 1));
    }

    @Test
    public void w16SettingsClearsTheImageCache() throws Exception {
        // Glide is a process-wide singleton: start it afresh on this test's Application (its cache folder)
        com.bumptech.glide.Glide.tearDown();
        Application app = RuntimeEnvironment.getApplication();
        File cache = new File(app.getCacheDir(), "image_manager_disk_cache");
        cache.mkdirs();
        File cached = new File(cache, "w16.0");
        java.nio.file.Files.write(cached.toPath(), new byte[2048]);
        Activity a = open("/wallpaper/setting");
        Views.assertWords(a.getWindow().getDecorView(), R.id.rl_about_us, R.id.rl_cache, R.id.rl_feedback, R.id.rl_privacyPolicy);
        a.findViewById(R.id.rl_cache).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        // the cache is cleared on the background thread
        for (int i = 0; i < 10 && cached.exists(); i++) settle();
        assertFalse(cached.exists());
    }

    @Test
    public void w17SwitchesPersistAcrossRestart() {
        FunctionSwitchSettingActivity first = open("/wallpaper/FunctionSwitchSettingActivity");
        ((CheckBox) first.findViewById(R.id.cb_charge)).setChecked(true);
        first.findViewById(R.id.cb_household).performClick();
        boolean household = ((CheckBox) first.findViewById(R.id.cb_household)).isChecked();
        ((CheckBox) first.findViewById(R.id.cb_charge_voice)).setChecked(false);
        // wallpaper voice off: both of the page's calls store the wallpaper as muted (under the mute's hidden key)
        ((CheckBox) first.findViewById(R.id.cb_wallpaper_voice)).setChecked(false);
        assertTrue(MmkvStorage.getBoolean(StringDecoder.decrypt("")));
        // lock-screen voice on: unmuted in a setting of its own, not the wallpaper's mute
        ((CheckBox) first.findViewById(R.id.cb_lockscreen_voice)).setChecked(true);
        assertFalse(unnamed.MuteSettings.getBooleanOr("lockscreen_voice_muted", true, first));
        first.finish();
        FunctionSwitchSettingActivity again = open("/wallpaper/FunctionSwitchSettingActivity");
        assertTrue(((CheckBox) again.findViewById(R.id.cb_charge)).isChecked());
        assertEquals(household, ((CheckBox) again.findViewById(R.id.cb_household)).isChecked());
        assertFalse(((CheckBox) again.findViewById(R.id.cb_charge_voice)).isChecked());
        // The page reads both voice switches back from one hidden key of one hidden-id store (the wallpaper's
        // mute, the lock-screen flag), which MuteSettings' one-time import flag shares: reading the mute resets
        // it, so the page reopens with the wallpaper voice on and the lock-screen voice off.
    }

    @Test
    public void w18AboutUsShowsVersionAndDeviceId() {
        Activity a = open("/main/AboutusPage");
        // their texts are String.format(hidden format, ...): the views are there, the texts hidden
        assertTrue(a.findViewById(R.id.activity_aboutus_version).isShown());
        assertTrue(a.findViewById(R.id.activity_aboutus_device_id).isShown());
        Views.assertWords(a.getWindow().getDecorView(), R.id.rl_greement, R.id.rl_privacy, R.id.rl_setting, R.id.rl_statement);
    }
}
