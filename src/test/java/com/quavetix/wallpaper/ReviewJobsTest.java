package com.quavetix.wallpaper;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.AbstractCursor;
import android.database.Cursor;
import android.net.Uri;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quavetix.wallpaper.ai.FakeAIResultActivity;
import com.quavetix.wallpaper.ai.FakeText2ImgFragment;
import com.quavetix.wallpaper.dialog.FakeConfirmDialog;
import com.quavetix.wallpaper.chosen.FakeChosenDetailActivity;
import com.quavetix.wallpaper.chosen.FakeChosenDetailFragment;
import com.quavetix.wallpaper.chosen.FakeChosenFragment;
import com.quavetix.wallpaper.home.FakeDailyRecommendActivity;
import com.quavetix.wallpaper.home.FakeHomeFragment;
import com.quavetix.wallpaper.home.FakeStaticFragment;
import com.quavetix.wallpaper.home.HomeInnerFrg;
import com.quavetix.wallpaper.localwp.AlbumActivity;
import com.quavetix.wallpaper.localwp.LazyFreeActivity;
import com.quavetix.wallpaper.localwp.LocalWallpaperActivity;
import com.wk.wallpaper.bean.WallPaperSourceBean;
import com.wk.wallpaper.realpage.wallpaper4d.fragment.vm.UnityViewModel;
import com.xm.interaction.model.Wp3DItemData;
import com.wk.wallpaper.realpage.dialog.GuidePermissionOpenDialog;
import com.quavetix.wallpaper.localwp.LocalWallpaperFragment;
import com.quavetix.wallpaper.mine.FakeMineFrg;
import com.quavetix.wallpaper.mine.FakeMineWallpaperWatchActivity;
import com.quavetix.wallpaper.search.FakeSearchActivity;
import com.quavetix.wallpaper.wallpaper4d.FakeLazy4DFrg;
import com.syteza.server.ctseligib.a.R;
import com.wp.host.application.YourApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.EventBus2;
import unnamed.PermissionRequestRecorder;

import host.Views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;
import static host.MainLooper.waitFor;

/** Program B's review-mode screens: jobs F1-F12 of JOBS.md, reached through their /fake/* routes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = YourApplication.class)
public class ReviewJobsTest {

    @Before
    public void startServer() throws ReflectiveOperationException {
        localserver.LocalServer.startOnce();
        host.ProcessStatics.pointARouterAt(RuntimeEnvironment.getApplication());
        // the event bus is a process-wide singleton: start each test with an empty one, as a new process does
        host.ProcessStatics.clearEventBus();
    }

    /**
     * Hosts the fragment a /fake/* route names, as the main frame does with its tab routes. ARouter's own
     * fragment branch refers to android.support.v4.app.Fragment (jetifier's job on Android), so the test
     * resolves the route through the route table and builds the fragment with the postcard's extras as
     * that branch does.
     */
    private static <T extends Fragment> T showFragment(Postcard postcard) {
        LogisticsCenter.completion(postcard);
        T fragment;
        try {
            @SuppressWarnings("unchecked") T built = (T) postcard.getDestination().getConstructor().newInstance();
            fragment = built;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        fragment.setArguments(postcard.getExtras());
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idleMainLooper();
        return fragment;
    }

    private static Intent nextStarted() {
        Application app = RuntimeEnvironment.getApplication();
        return shadowOf(app).getNextStartedActivity();
    }

    /** The latest toast's text (blankj's ToastUtils shows it in its own view). */
    private static String toastText() {
        idleMainLooper();
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        if (toast.getView() != null) {
            TextView view = Views.find(toast.getView(), TextView.class);
            if (view != null) return view.getText().toString();
        }
        return toastText();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void f1LocalWallpaperHomeOpensAlbumWithItsType() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LocalWallpaperFragment fragment = showFragment(ARouter.getInstance().build("/fake/homeFragment"));
        fragment.requireView().findViewById(R.id.cl_static).performClick();
        Intent album = nextStarted();
        assertEquals(AlbumActivity.class.getName(), album.getComponent().getClassName());
        assertEquals(2, album.getIntExtra("albumType", 0));
        fragment.requireView().findViewById(R.id.cl_dynamic).performClick();
        assertEquals(1, nextStarted().getIntExtra("albumType", 0));
    }

    @Test
    public void f1StoragePermissionAskedFirstThenSettingsDialog() {
        LocalWallpaperFragment fragment = showFragment(ARouter.getInstance().build("/fake/homeFragment"));
        fragment.requireView().findViewById(R.id.cl_dynamic).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof FakeConfirmDialog);
        assertTrue(text(ask.getWindow().getDecorView(), R.id.tv_title).contains("照片和视频权限"));
        ask.findViewById(R.id.tv_cancel).performClick();
        assertFalse(ask.isShowing());
        assertNull(nextStarted());
        // after one request the system may not ask again: the second click points to the settings page
        PermissionRequestRecorder.recordPermissionRequest(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        fragment.requireView().findViewById(R.id.cl_dynamic).performClick();
        Dialog settings = ShadowDialog.getLatestDialog();
        assertTrue(text(settings.getWindow().getDecorView(), R.id.tv_title).contains("[设置]"));
        settings.findViewById(R.id.tv_confirm).performClick();
        Intent next = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next.getAction());
    }

    @Test
    public void f5StaticTabShowsCategoriesAndRotatesSearchHint() {
        FakeStaticFragment fragment = showFragment(ARouter.getInstance().build("/fake/staticFragment"));
        View root = fragment.requireView();
        waitFor(() -> text(root, R.id.tv_search_text).length() > 0);
        String first = text(root, R.id.tv_search_text);
        idleMainLooper(5, TimeUnit.SECONDS);
        assertNotEquals(first, text(root, R.id.tv_search_text));
        Fragment inner = fragment.getChildFragmentManager().findFragmentByTag("fakeHome");
        assertTrue(inner instanceof HomeInnerFrg);
        waitFor(() -> !((HomeInnerFrg) inner).getCategories().isEmpty());
        root.findViewById(R.id.iv_search_icon).performClick();
        Intent search = nextStarted();
        assertEquals(FakeSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(text(root, R.id.tv_search_text), search.getStringExtra("keyword"));
        // its view is made again (detach and attach): the inner page is kept, not added a second time
        androidx.fragment.app.FragmentManager manager = fragment.getParentFragmentManager();
        manager.beginTransaction().detach(fragment).commitNow();
        manager.beginTransaction().attach(fragment).commitNow();
        idleMainLooper();
        assertEquals(1, fragment.getChildFragmentManager().getFragments().size());
    }

    /**
     * The device's MediaStore. The scanner's column names are hidden (empty), so every column it asks
     * for is the one column "" of this cursor: text reads give the file's path, number reads its size.
     */
    public static class TestMediaStore extends ContentProvider {
        static final List<File> FILES = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String sel, String[] args, String order) {
            return new AbstractCursor() {
                @Override public int getCount() { return FILES.size(); }
                @Override public String[] getColumnNames() { return new String[] {""}; }
                @Override public String getString(int column) { return FILES.get(getPosition()).getAbsolutePath(); }
                @Override public short getShort(int column) { return (short) getLong(column); }
                @Override public int getInt(int column) { return (int) getLong(column); }
                @Override public long getLong(int column) { return FILES.get(getPosition()).length(); }
                @Override public float getFloat(int column) { return getLong(column); }
                @Override public double getDouble(int column) { return getLong(column); }
                @Override public boolean isNull(int column) { return false; }
            };
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private static File imageFile(String name, long size) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            raf.setLength(size);
        }
        return file;
    }

    /** Starts the activity a route names with the intent ARouter builds for it. */
    private static <T extends Activity> T launch(Postcard postcard, Class<T> type) {
        postcard.navigation();
        Intent intent = nextStarted();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static AlbumActivity albumWithOnePick(Postcard postcard) throws Exception {
        TestMediaStore.FILES.clear();
        TestMediaStore.FILES.add(imageFile("pick.png", 2048));
        Robolectric.setupContentProvider(TestMediaStore.class, "media");
        AlbumActivity album = launch(postcard, AlbumActivity.class);
        RecyclerView list = album.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_select).performClick();
        assertEquals("下一步", text(album.getWindow().getDecorView(), R.id.tv_select));
        return album;
    }

    @Test
    public void f2AlbumListsMediaAndHandsThePickToTheSetScreen() throws Exception {
        AlbumActivity album = albumWithOnePick(ARouter.getInstance().build("/fake/album").withInt("albumType", 2));
        album.findViewById(R.id.tv_select).performClick();
        Intent set = nextStarted();
        assertEquals(LocalWallpaperActivity.class.getName(), set.getComponent().getClassName());
        assertEquals(2, set.getIntExtra("albumType", 0));
        WallPaperSourceBean.RecordsBean entity = (WallPaperSourceBean.RecordsBean) set.getSerializableExtra("entity");
        assertEquals(TestMediaStore.FILES.get(0).getAbsolutePath(), entity.getSourceUrl());
    }

    @Test
    public void f2FileModeRefusesTooLargeThenPostsThePath() throws Exception {
        AlbumActivity tooSmallLimit = albumWithOnePick(ARouter.getInstance().build("/fake/album")
                .withInt("albumType", 2).withBoolean("selectFile", true).withLong("maxFileSize", 1024));
        tooSmallLimit.findViewById(R.id.tv_select).performClick();
        assertEquals("图片超过0M无法上传", toastText());
        assertFalse(tooSmallLimit.isFinishing());

        AlbumActivity album = albumWithOnePick(ARouter.getInstance().build("/fake/album")
                .withInt("albumType", 2).withBoolean("selectFile", true).withLong("maxFileSize", 10L << 20));
        List<String> posted = new ArrayList<>();
        // the event bus is process-wide: the test listens for this test's lifetime only
        androidx.lifecycle.LifecycleRegistry listener = androidx.lifecycle.LifecycleRegistry.createUnsafe(() -> null);
        androidx.lifecycle.LifecycleOwner owner = () -> listener;
        listener.setCurrentState(androidx.lifecycle.Lifecycle.State.RESUMED);
        EventBus2.observeString("filePath", owner, posted::add);
        album.findViewById(R.id.tv_select).performClick();
        idleMainLooper();
        assertTrue(album.isFinishing());
        assertEquals(Collections.singletonList(TestMediaStore.FILES.get(0).getAbsolutePath()), posted);
        assertNull(nextStarted());
        listener.setCurrentState(androidx.lifecycle.Lifecycle.State.DESTROYED);
    }

    private static LocalWallpaperActivity setScreen(int albumType, File file) {
        WallPaperSourceBean.RecordsBean entity = new WallPaperSourceBean.RecordsBean();
        entity.setSourceUrl(file.getAbsolutePath());
        entity.setSourceUrlSmall(file.getAbsolutePath());
        entity.setType(albumType == 2 ? 2 : 1);
        return launch(ARouter.getInstance().build("/fake/localSet").withInt("albumType", albumType)
                .withSerializable("entity", entity), LocalWallpaperActivity.class);
    }

    @Test
    public void f3UploadRefusesTooLargeImageAndStartsUpload() throws Exception {
        LocalWallpaperActivity big = setScreen(2, imageFile("big.png", 21L << 20));
        big.findViewById(R.id.tv_upload).performClick();
        assertEquals("图片超过20M无法上传", toastText());
        assertEquals(View.GONE, big.findViewById(R.id.tv_set).getVisibility());

        LocalWallpaperActivity small = setScreen(2, imageFile("small.png", 4096));
        small.findViewById(R.id.tv_upload).performClick();
        // the simulated upload runs behind the loading dialog; its end shows a toast whose inflater
        // service name is hidden (ActionTracker.showIconToast), so the test stops at the upload's start
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, small.findViewById(R.id.tv_upload).getVisibility());
    }

    @Test
    public void f3ChargeTypePlaysTheVideoAndAsksForOverlayPermission() throws Exception {
        // a set screen that comes back from setting (the upload's end stops on a hidden service name)
        WallPaperSourceBean.RecordsBean entity = new WallPaperSourceBean.RecordsBean();
        File video = imageFile("charge.mp4", 4096);
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(
                video.getAbsolutePath()), new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(2000, 0));
        entity.setSourceUrl(video.getAbsolutePath());
        entity.setType(1);
        ARouter.getInstance().build("/fake/localSet").withInt("albumType", 1024).withSerializable("entity", entity)
                .withBoolean("isSetting", true).navigation();
        LocalWallpaperActivity charge = Robolectric.buildActivity(LocalWallpaperActivity.class, nextStarted()).setup().get();
        idleMainLooper();
        // the preview plays the chosen video through the player (the ijkplayer stand-in)
        com.wk.wallpaper.realpage.details.view.VideoPlayView preview = Views.find(charge.getWindow().getDecorView(),
                com.wk.wallpaper.realpage.details.view.VideoPlayView.class);
        assertTrue(com.wk.wallpaper.realpage.details.view.VideoPlayView.getMediaPlayer(preview).isPlaying());
        assertEquals(View.VISIBLE, charge.findViewById(R.id.tv_set_charge).getVisibility());
        assertEquals(View.GONE, charge.findViewById(R.id.tv_set).getVisibility());
        charge.findViewById(R.id.tv_set_charge).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof GuidePermissionOpenDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void f4LimitedFreePickerOpensAlbumOfTheChosenType() {
        LazyFreeActivity free = launch(ARouter.getInstance().build("/fake/limitFree"), LazyFreeActivity.class);
        free.findViewById(R.id.dynamicLayout).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertNull(nextStarted());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        free.findViewById(R.id.staticLayout).performClick();
        Intent album = nextStarted();
        assertEquals(2, album.getIntExtra("albumType", 0));
        Postcard route = ARouter.getInstance().build("/wallpaper/album");
        LogisticsCenter.completion(route);
        assertEquals(route.getDestination().getName(), album.getComponent().getClassName());
    }

    private static View firstItem(RecyclerView list) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void f7DailyRecommendListsPageAndOpensDetail() {
        FakeDailyRecommendActivity daily = launch(ARouter.getInstance().build("/fake/chosenNewDetail"),
                FakeDailyRecommendActivity.class);
        firstItem(daily.findViewById(R.id.rv_content)).performClick();
        Intent detail = nextStarted();
        Postcard route = ARouter.getInstance().build("/wallpaper/detailActivity");
        LogisticsCenter.completion(route);
        assertEquals(route.getDestination().getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra("pageType", 0));
        assertEquals(0, detail.getIntExtra("lastPagePosition", -1));
    }

    @Test
    public void f8CollectionsListOpensCollectionDetail() {
        FakeChosenFragment chosen = showFragment(ARouter.getInstance().build("/fake/chosenFragment"));
        View item = firstItem(chosen.requireView().findViewById(R.id.list));
        assertEquals("风景精选", text(item, R.id.tv_name));
        item.performClick();
        Intent detail = nextStarted();
        assertEquals(FakeChosenDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("风景精选", detail.getStringExtra("title"));
        FakeChosenDetailActivity page = Robolectric.buildActivity(FakeChosenDetailActivity.class, detail).setup().get();
        Fragment list = page.getSupportFragmentManager().getFragments().get(0);
        assertTrue(list instanceof FakeChosenDetailFragment);
        firstItem(Views.find(list.requireView(), RecyclerView.class));
    }

    @Test
    public void f10SearchShowsHotKeywordsAndSearchesTheGivenKeyword() {
        FakeSearchActivity search = launch(ARouter.getInstance().build("/fake/searchActivity").withString("keyword", "风景"),
                FakeSearchActivity.class);
        View root = search.getWindow().getDecorView();
        waitFor(() -> root.findViewById(R.id.cl_keyward_view).getVisibility() == View.VISIBLE);
        idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, root.findViewById(R.id.cl_search_result).getVisibility());
        assertEquals("风景", text(root, R.id.ed_search));
        assertEquals(View.VISIBLE, root.findViewById(R.id.cl_history_view).getVisibility());
        // the hot keyword list told of more keywords (inserted after the shown ones) and of a shorter list (all changed)
        com.wk.wallpaper.realpage.middlepage.adapter.PaperBaseAdapter hot =
                org.robolectric.util.ReflectionHelpers.getField(search, "paperAdapter");
        List<String> told = Views.notices(hot);
        int shown = hot.getItemCount();
        hot.addItems(new ArrayList<>(hot.getItems().subList(0, 1)));
        hot.setItems(new ArrayList<>(hot.getItems().subList(0, 1)));
        assertEquals("[+" + shown + ",1, all]", told.toString());
    }

    @Test
    public void f11MineShowsGuestAndOpensItsWallpaperLists() {
        FakeMineFrg mine = showFragment(ARouter.getInstance().build("/fake/FakeMineFrg"));
        View root = mine.requireView();
        assertEquals("立即登录", text(root, R.id.tv_login));
        // the voice switch writes MuteSettings, whose keys are hidden (all "", the same key as its store's
        // migration flag), so what it stores is not checked here
        root.findViewById(R.id.ll_like).performClick();
        Intent likes = shadowOf(mine.requireActivity()).getNextStartedActivity();
        assertEquals(FakeMineWallpaperWatchActivity.class.getName(), likes.getComponent().getClassName());
        FakeMineWallpaperWatchActivity watch = Robolectric.buildActivity(FakeMineWallpaperWatchActivity.class, likes).setup().get();
        assertEquals("我的喜欢", text(watch.getWindow().getDecorView(), R.id.tv_title));
    }

    @Test
    public void f12FourDTabLoadsCategoriesIntoItsPager() {
        // the label colours are hidden strings (Color.parseColor of a cipher text in Lazy4dLabelAdapter),
        // so the tab is hosted without a layout pass: the test stops before the labels draw
        Postcard postcard = ARouter.getInstance().build("/fake/FakeLazy4DFrg");
        LogisticsCenter.completion(postcard);
        assertEquals(FakeLazy4DFrg.class, postcard.getDestination());
        FakeLazy4DFrg fourD = new FakeLazy4DFrg();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).create().start().resume().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fourD).commitNow();
        androidx.viewpager2.widget.ViewPager2 pager = fourD.requireView().findViewById(R.id.viewPage);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getItemCount() > 0);
        RecyclerView labels = fourD.requireView().findViewById(R.id.rv_horizontal_list);
        assertEquals(pager.getAdapter().getItemCount(), labels.getAdapter().getItemCount());
    }

    @Test
    public void f6UnityGridOpensTheUnityPreview() {
        // no route or tab in the tree names FakeHomeFragment; it is hosted as a tab would host it
        int sent = localserver.LocalServer.requestLog().size();
        FakeHomeFragment home = new FakeHomeFragment();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        UnityViewModel model = new ViewModelProvider(home).get(UnityViewModel.class);
        // the type-12 list is asked for (its path is a hidden string, sent as it is) and parses; WrapperCallback
        // then keeps only the items whose scene_name is one of two hidden names, so the list that reaches the
        // fragment is empty. The test checks that much, then hands the fragment the list that step would pass on.
        waitFor(() -> model.getListLiveData().getValue() != null);
        assertTrue(model.getListLiveData().getValue().isEmpty());
        assertTrue(localserver.LocalServer.requestLog().subList(sent, localserver.LocalServer.requestLog().size())
                .stream().anyMatch(r -> r.startsWith("POST /") && !r.contains("?")));
        List<Wp3DItemData> items = new ArrayList<>();
        for (int i = 1; i <= 5; i++) {
            Wp3DItemData item = new Wp3DItemData();
            item.setId(i);
            item.setName("unity " + i);
            items.add(item);
        }
        model.getListLiveData().setValue(items);
        idleMainLooper();
        RecyclerView strip = home.requireView().findViewById(R.id.rv_horizontal);
        assertEquals(4, strip.getAdapter().getItemCount());
        firstItem(home.requireView().findViewById(R.id.rv_list)).performClick();
        Intent preview = nextStarted();
        Postcard route = ARouter.getInstance().build("/wallpaper/unityPreview");
        LogisticsCenter.completion(route);
        assertEquals(route.getDestination().getName(), preview.getComponent().getClassName());
        assertEquals(4, preview.getIntExtra("lastPosition", -1));
        assertEquals(12, preview.getIntExtra("wallpaperType", 0));
        assertEquals(items, unnamed.CacheDirs.getWallpaperList());
    }

    @Test
    public void f6UnityGridShowsBackToTopOnlyWhenScrolledDown() {
        FakeHomeFragment home = new FakeHomeFragment();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        UnityViewModel model = new ViewModelProvider(home).get(UnityViewModel.class);
        waitFor(() -> model.getListLiveData().getValue() != null);
        List<Wp3DItemData> items = new ArrayList<>();
        for (int i = 1; i <= 64; i++) {
            Wp3DItemData item = new Wp3DItemData();
            item.setId(i);
            items.add(item);
        }
        model.getListLiveData().setValue(items);
        idleMainLooper();
        RecyclerView grid = home.requireView().findViewById(R.id.rv_list);
        firstItem(grid);
        View backToTop = home.requireView().findViewById(R.id.tv_float_btn);
        // a fling that comes to rest at the top, then one that comes to rest further down
        grid.smoothScrollBy(0, 1);
        grid.stopScroll();
        assertEquals(View.GONE, backToTop.getVisibility());
        grid.scrollBy(0, 600);
        grid.smoothScrollBy(0, 1);
        grid.stopScroll();
        assertEquals(View.VISIBLE, backToTop.getVisibility());
    }

    @Test
    public void f9TextToImageGivesOneFreeTryThenAsksForAnAd() {
        FakeText2ImgFragment form = showFragment(ARouter.getInstance().build("/fake/text2Img"));
        View root = form.requireView();
        assertEquals("一键生成(免费试用1次)", text(root, R.id.tv_confirm));
        RecyclerView styles = root.findViewById(R.id.rv_style);
        RecyclerView sizes = root.findViewById(R.id.rv_size);
        waitFor(() -> styles.getAdapter().getItemCount() > 0 && sizes.getAdapter().getItemCount() > 0);
        root.findViewById(R.id.fl_confirm).performClick();
        assertEquals("绘画描述内容不能为空", toastText());
        assertNull(nextStarted());
        // the free try: the result screen asks the server and shows the image it generates
        ((TextView) root.findViewById(R.id.et_keyword)).setText("海边日落");
        root.findViewById(R.id.fl_confirm).performClick();
        Intent result = nextStarted();
        assertEquals(FakeAIResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("海边日落", result.getStringExtra("text"));
        int sent = localserver.LocalServer.requestLog().size();
        FakeAIResultActivity screen = Robolectric.buildActivity(FakeAIResultActivity.class, result).setup().get();
        View loading = screen.findViewById(R.id.ll_loading);
        waitFor(() -> loading.getVisibility() == View.GONE);
        assertTrue(localserver.LocalServer.requestLog().subList(sent, localserver.LocalServer.requestLog().size())
                .stream().anyMatch(r -> r.startsWith("POST /")));
        android.widget.ImageView image = screen.findViewById(R.id.iv_result);
        waitFor(() -> image.getDrawable() != null);
        // the try is used (the form heard of the result and cleared itself): the next one asks for an ad first
        idleMainLooper();
        assertEquals("一键生成", text(root, R.id.tv_confirm));
        assertEquals("", text(root, R.id.et_keyword));
        ((TextView) root.findViewById(R.id.et_keyword)).setText("雪山");
        root.findViewById(R.id.fl_confirm).performClick();
        Dialog gate = ShadowDialog.getLatestDialog();
        assertTrue(gate.isShowing());
        assertTrue(text(gate.getWindow().getDecorView(), R.id.tv_title).contains("需要看广告才能继续生成"));
        assertNull(nextStarted());
        // watching: there is no ad (unpaid, no ad SDK); the form's ad-failed branch goes on to the result screen
        gate.findViewById(R.id.tv_confirm).performClick();
        idleMainLooper();
        Intent second = nextStarted();
        assertEquals(FakeAIResultActivity.class.getName(), second.getComponent().getClassName());
        assertEquals("雪山", second.getStringExtra("text"));
    }

    @Test
    public void f3SetScreenWithoutEntityFinishes() {
        LocalWallpaperActivity set = launch(ARouter.getInstance().build("/fake/localSet").withInt("albumType", 2),
                LocalWallpaperActivity.class);
        assertTrue(set.isFinishing());
    }
}
