package com.pelmetor.degen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.network.http.request.RequestExecutor;
import app.network.http.request.RequestFactory;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elteren.wp.localwp.AlbumActivity;
import com.elteren.wp.localwp.FakeConfirmDialog;
import com.elteren.wp.localwp.LocalWallpaperActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.base.LoadingDialog;
import com.google.base.PermissionHelperActivity;
import com.google.base.data.WallPaperSourceBean;
import com.google.volley.network.response.IResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Program A ("degen"): jobs A1-A7 of JOBS.md, each from the program's own entry (the launcher
 * UndoActivity, HomeActivity, its tabs and the routes they open).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class ProgramATest {
    private static final int SELECTED = Color.parseColor("#FFF39C31");
    private static final int UNSELECTED = Color.parseColor("#FF999999");

    private Application app;
    private String server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // every file the players open plays for a second
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        localserver.LocalServer.startOnce();
        server = System.getProperty("app.server.url").replaceAll("/+$", "");
    }

    @After
    public void tearDown() {
        // ARouter keeps the application it was initialised with in static fields; let the next
        // test's application initialise it again.
        ARouter.getInstance().destroy();
    }

    // ---- A1 consent gate ----

    @Test
    public void a1ConsentGateOpensHomeOnAgree() {
        UndoActivity undo = Robolectric.buildActivity(UndoActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ProtocolDialog && dialog.isShowing());
        assertEquals("个人信息保护指引", text(dialog, com.bashfu.degen.R.id.tv_title));
        assertTrue(text(dialog, com.bashfu.degen.R.id.tv_detail).contains("《用户协议》"));

        dialog.findViewById(com.bashfu.degen.R.id.agree).performClick();
        idle();

        assertEquals(HomeActivity.class.getName(), shadowOf(undo).getNextStartedActivity().getComponent().getClassName());
        assertTrue(undo.isFinishing());
        assertTrue(app.getSharedPreferences("sp_data", 0).getBoolean("agree", false));
    }

    @Test
    public void a1ConsentGateExitsOnDisagree() {
        UndoActivity undo = Robolectric.buildActivity(UndoActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(com.bashfu.degen.R.id.disagree).performClick();
        idle();

        assertTrue(undo.isFinishing());
        assertNull(shadowOf(undo).getNextStartedActivity());
        assertFalse(app.getSharedPreferences("sp_data", 0).contains("agree"));
    }

    @Test
    public void a1LaterStartGoesStraightHome() {
        app.getSharedPreferences("sp_data", 0).edit().putBoolean("agree", true).commit();
        UndoActivity undo = Robolectric.buildActivity(UndoActivity.class).setup().get();

        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(HomeActivity.class.getName(), shadowOf(undo).getNextStartedActivity().getComponent().getClassName());
        assertTrue(undo.isFinishing());
    }

    // ---- A2 legal and filing pages ----

    @Test
    public void a2LegalAndFilingPagesOpenTheirPages() throws Exception {
        UndoActivity undo = Robolectric.buildActivity(UndoActivity.class).setup().get();
        TextView detail = ShadowDialog.getLatestDialog().findViewById(com.bashfu.degen.R.id.tv_detail);

        clickLink(detail, "《用户协议》");
        Intent agreement = shadowOf(undo).getNextStartedActivity();
        assertEquals(CommonActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals(server + "/doc/DU1R4dlNUdmRka1FI", loadedUrl(Robolectric.buildActivity(CommonActivity.class, agreement).setup().get()));

        clickLink(detail, "《隐私政策》");
        Intent privacy = shadowOf(undo).getNextStartedActivity();
        assertEquals(FailActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals(server + "/doc/DU1F1bXdPUnZpUXV2", loadedUrl(Robolectric.buildActivity(FailActivity.class, privacy).setup().get()));

        assertEquals(server + "/", loadedUrl(Robolectric.buildActivity(AddActivity.class).setup().get()));
        // the server answers the filing page's GET with a page
        assertTrue(new java.net.URL(server + "/").openConnection().getContentType().startsWith("text/html"));
    }

    // ---- A3 three-tab home ----

    @Test
    public void a3HomeTabsSwitchPagesAndIcons() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        TabLayout tabs = home.findViewById(com.bashfu.degen.R.id.tabLayout);
        ViewPager2 pager = home.findViewById(com.bashfu.degen.R.id.viewPager);

        assertEquals(3, tabs.getTabCount());
        assertEquals("首页", tabText(tabs, 0).getText().toString());
        assertEquals("决定", tabText(tabs, 1).getText().toString());
        assertEquals("星河", tabText(tabs, 2).getText().toString());
        assertEquals(SELECTED, iconColor(tabs, 0));
        assertEquals(UNSELECTED, iconColor(tabs, 2));

        tabs.getTabAt(2).select();
        idleFor(1);

        assertEquals(2, pager.getCurrentItem());
        assertEquals(SELECTED, iconColor(tabs, 2));
        assertEquals(UNSELECTED, iconColor(tabs, 0));
        assertEquals(SELECTED, tabText(tabs, 2).getCurrentTextColor());
        assertEquals(UNSELECTED, tabText(tabs, 0).getCurrentTextColor());
    }

    @Test
    public void a3TimeStampRequestReachesServerAndIsLogged() {
        ShadowLog.clear();
        Robolectric.buildActivity(HomeActivity.class).setup();

        waitFor(() -> ShadowLog.getLogsForTag("network").stream().anyMatch(l -> "onSuccess".equals(l.msg)));
        // a listener typed to String gets the same answer's data as its text
        String[] got = new String[1];
        RequestExecutor.prepare(RequestFactory.create("/tool-appbase-service/open/common/getTimeStamp/YOUR_APP_ID/64"))
                .execute(new IResponse<String>() {
                    @Override
                    public void onSuccess(String data) {
                        got[0] = data;
                    }

                    @Override
                    public void a(String errCode, String msg) {
                        got[0] = "error " + errCode;
                    }
                });
        waitFor(() -> got[0] != null);
        assertTrue(got[0], got[0].matches("\\d+"));
    }

    // ---- A4 web tabs ----

    @Test
    public void a4WebTabLoadsItsUrl() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TabLayout tabs = home.findViewById(com.bashfu.degen.R.id.tabLayout);
        tabs.getTabAt(1).select();
        idleFor(1);

        // FragmentStateAdapter tags each page's fragment "f" + its position
        Fragment page = home.getSupportFragmentManager().findFragmentByTag("f1");
        assertTrue(page instanceof WebFragment);
        WebView web = page.getView().findViewById(com.bashfu.degen.R.id.web);
        assertEquals(server + "/update_frontend_service/index?infoId=f2b8f7a4ad394238b903771d6cfdca6e",
                shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void a4WebTabIsRecreatedWithItsUrl() {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        ((TabLayout) home.get().findViewById(com.bashfu.degen.R.id.tabLayout)).getTabAt(1).select();
        idleFor(1);
        // rotation: the system re-creates the tab's fragment itself
        home.recreate();
        idleFor(1);
        Fragment page = home.get().getSupportFragmentManager().findFragmentByTag("f1");
        WebView web = page.getView().findViewById(com.bashfu.degen.R.id.web);
        assertEquals(server + "/update_frontend_service/index?infoId=f2b8f7a4ad394238b903771d6cfdca6e",
                shadowOf(web).getLastLoadedUrl());
    }

    // ---- A5 local wallpaper entry ----

    @Test
    public void a5StoragePermissionAskedThenSettingsDialogThenAlbumOpens() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();

        // never asked: explain, then ask
        home.findViewById(com.elteren.wp.R.id.cl_static).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof FakeConfirmDialog && ask.isShowing());
        assertEquals("该功能需要你允许访问\n照片和视频权限", text(ask, com.elteren.wp.R.id.tv_title));
        ask.findViewById(com.elteren.wp.R.id.tv_confirm).performClick();
        idle();

        Intent guide = shadowOf(home).getNextStartedActivity();
        assertEquals(PermissionHelperActivity.class.getName(), guide.getComponent().getClassName());
        PermissionHelperActivity asking = Robolectric.buildActivity(PermissionHelperActivity.class, guide).setup().get();
        idle();
        ShadowActivity.PermissionsRequest request = shadowOf(asking).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);

        // denied: the settings dialog, and the choice is remembered
        asking.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        idle();
        Dialog settings = ShadowDialog.getLatestDialog();
        assertTrue(settings instanceof FakeConfirmDialog && settings.isShowing());
        assertEquals("重新授权", text(settings, com.elteren.wp.R.id.tv_confirm));
        assertTrue(text(settings, com.elteren.wp.R.id.tv_title).contains("[设置]"));
        settings.findViewById(com.elteren.wp.R.id.tv_confirm).performClick();
        Intent appDetails = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, appDetails.getAction());

        // granted: the dynamic choice opens the album with albumType 1
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        home.findViewById(com.elteren.wp.R.id.cl_dynamic).performClick();
        Intent album = shadowOf(app).getNextStartedActivity();
        assertEquals(AlbumActivity.class.getName(), album.getComponent().getClassName());
        assertEquals(1, album.getIntExtra("albumType", 0));
    }

    // ---- A6 album picker ----

    @Test
    public void a6AlbumListsMediaStoreImagesAndHandsThePickOn() throws Exception {
        Robolectric.setupContentProvider(TestMediaStore.class, "media");
        File camera1 = addImage("Camera", "a.png", 100);
        addImage("Camera", "b.png", 200);
        addImage("Screenshots", "c.png", 300);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        home.findViewById(com.elteren.wp.R.id.cl_static).performClick();
        Intent route = shadowOf(app).getNextStartedActivity();
        assertEquals(2, route.getIntExtra("albumType", 0));
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, route).setup().get();
        RecyclerView grid = album.findViewById(com.elteren.wp.R.id.recyclerView);
        waitFor(() -> grid.getAdapter().getItemCount() == 2 && grid.getChildCount() == 2);

        TextView albumName = album.findViewById(com.elteren.wp.R.id.tv_album);
        assertEquals("Camera", albumName.getText().toString());
        TextView next = album.findViewById(com.elteren.wp.R.id.tv_select);
        assertEquals("请选择素材", next.getText().toString());

        // the newest file comes first; select it, preview it, go on
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(com.elteren.wp.R.id.iv_select).performClick();
        idle();
        assertEquals("下一步", next.getText().toString());
        album.findViewById(com.elteren.wp.R.id.tv_preview).performClick();
        assertEquals(View.VISIBLE, album.findViewById(com.elteren.wp.R.id.cl_preview).getVisibility());
        assertEquals("a.png", ((TextView) album.findViewById(com.elteren.wp.R.id.tv_title_preview)).getText().toString());
        album.findViewById(com.elteren.wp.R.id.tv_upload).performClick();

        Intent set = shadowOf(app).getNextStartedActivity();
        assertEquals(LocalWallpaperActivity.class.getName(), set.getComponent().getClassName());
        assertEquals(2, set.getIntExtra("albumType", 0));
        WallPaperSourceBean.RecordsBean picked = (WallPaperSourceBean.RecordsBean) set.getSerializableExtra("entity");
        assertEquals(camera1.getAbsolutePath(), picked.getSourceUrl());
        assertEquals(2, picked.getType());
    }

    // ---- A7 upload and set ----

    @Test
    public void a7UploadRefusesTooLargeImage() throws Exception {
        File big = new File(app.getFilesDir(), "big.png");
        try (RandomAccessFile f = new RandomAccessFile(big, "rw")) {
            f.setLength(21L * 1024 * 1024);
        }
        LocalWallpaperActivity screen = openSetScreen(2, record(big, 2));

        screen.findViewById(com.elteren.wp.R.id.tv_upload).performClick();
        idleFor(7);

        assertEquals("图片超过20M无法上传", toastText());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(View.GONE, screen.findViewById(com.elteren.wp.R.id.tv_set).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(com.elteren.wp.R.id.tv_upload).getVisibility());
    }

    @Test
    public void a7UploadRefusesTooLargeVideo() throws Exception {
        File big = new File(app.getFilesDir(), "big.mp4");
        try (RandomAccessFile f = new RandomAccessFile(big, "rw")) {
            f.setLength(51L * 1024 * 1024);
        }
        LocalWallpaperActivity screen = openSetScreen(1, record(big, 1));

        screen.findViewById(com.elteren.wp.R.id.tv_upload).performClick();
        idleFor(7);

        assertEquals("视频超过50M无法上传", toastText());
        assertEquals(View.GONE, screen.findViewById(com.elteren.wp.R.id.tv_set).getVisibility());
    }

    @Test
    public void a7PickedImageIsUploadedAndSetAsWallpaper() throws Exception {
        File image = writePng(new File(app.getFilesDir(), "pick.png"), 64, 48);
        LocalWallpaperActivity screen = openSetScreen(2, record(image, 2));

        screen.findViewById(com.elteren.wp.R.id.tv_upload).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog && loading.isShowing());
        assertEquals("上传中", text(loading, com.google.base.R.id.content));
        idleFor(7);
        assertEquals("上传成功", toastText());
        assertFalse(loading.isShowing());
        assertEquals(View.VISIBLE, screen.findViewById(com.elteren.wp.R.id.tv_set).getVisibility());

        screen.findViewById(com.elteren.wp.R.id.tv_set).performClick();
        WallpaperManager wallpapers = WallpaperManager.getInstance(app);
        waitFor(() -> shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
        assertEquals(64, shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM).getWidth());
        assertEquals(64, shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_LOCK).getWidth());
    }

    @Test
    public void a7PickedVideoStartsLiveWallpaper() throws Exception {
        File video = new File(app.getFilesDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[1024]);
        }
        LocalWallpaperActivity screen = openSetScreen(1, record(video, 1));

        screen.findViewById(com.elteren.wp.R.id.tv_upload).performClick();
        idleFor(7);
        screen.findViewById(com.elteren.wp.R.id.tv_set).performClick();

        ShadowActivity.IntentForResult chooser = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.intent.getAction());
        ComponentName service = chooser.intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        assertEquals("com.wk.wallpapersdk.service.VideoWallpaperService", service.getClassName());
        assertEquals(video.getAbsolutePath(), lib.common.util.SpHelper.getString(lib.wallpaper.core.setter.WallpaperSetter.KEY_VIDEO_PATH));

        shadowOf(screen).receiveResult(chooser.intent, Activity.RESULT_OK, null);
        idle();
        assertEquals("设置完成啦", toastText());
    }

    // ---- helpers ----

    /** Opens the set screen through its route, as the album does. */
    private LocalWallpaperActivity openSetScreen(int albumType, WallPaperSourceBean.RecordsBean entity) {
        ARouter.getInstance().build("/iglobalroutepathconsts/fake_local_set")
                .withInt("albumType", albumType)
                .withSerializable("entity", entity)
                .navigation();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(LocalWallpaperActivity.class.getName(), intent.getComponent().getClassName());
        LocalWallpaperActivity screen = Robolectric.buildActivity(LocalWallpaperActivity.class, intent).setup().get();
        idle();
        return screen;
    }

    /** A record as the album makes it from MediaStore. */
    private static WallPaperSourceBean.RecordsBean record(File file, int type) {
        WallPaperSourceBean.RecordsBean bean = new WallPaperSourceBean.RecordsBean();
        bean.setType(type);
        bean.setSourceUrl(file.getAbsolutePath());
        bean.setSourceUrlSmall(file.getAbsolutePath());
        bean.setTitle(file.getName());
        bean.setLocationType(true);
        return bean;
    }

    private File addImage(String bucket, String name, long modified) throws Exception {
        File file = writePng(new File(app.getFilesDir(), name), 8, 8);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, bucket);
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, modified);
        app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return file;
    }

    private static File writePng(File file, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static void clickLink(TextView view, String label) {
        Spanned text = (Spanned) view.getText();
        int start = text.toString().indexOf(label);
        ClickableSpan[] spans = text.getSpans(start, start + label.length(), ClickableSpan.class);
        spans[0].onClick(view);
    }

    /** The text of the latest toast (blankj's ToastUtils shows it in its own toast view). */
    private static String toastText() {
        idle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() != null) {
            TextView message = toast.getView().findViewById(android.R.id.message);
            if (message != null) {
                return message.getText().toString();
            }
        }
        return ShadowToast.getTextOfLatestToast();
    }

    private static String loadedUrl(Activity activity) {
        return shadowOf((WebView) activity.findViewById(com.bashfu.degen.R.id.web)).getLastLoadedUrl();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static TextView tabText(TabLayout tabs, int position) {
        return tabs.getTabAt(position).getCustomView().findViewById(com.bashfu.degen.R.id.tab_text);
    }

    private static int iconColor(TabLayout tabs, int position) {
        ImageView icon = tabs.getTabAt(position).getCustomView().findViewById(com.bashfu.degen.R.id.tab_icon);
        return ((GradientDrawable) icon.getDrawable()).getColor().getDefaultColor();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Lets background work (requests, scans, the wallpaper setter) finish, up to 10 s. */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
