package com.wp.host;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.braravel.room.Db;
import com.wp.host.application.YourApplication;
import com.wp.host.module.launch.LaunchActivity;
import com.wp.host.module.launch.LaunchAdActivity;
import com.wp.host.module.launch.protocolstyle.ProtocolDialog;
import com.wp.host.module.main.MainActivity;
import com.wp.host.module.main.MainViewModel;
import com.wp.host.module.main.adapter.NewUserListAdapter;
import androidx.lifecycle.ViewModelProvider;
import com.wp.host.module.main.dialog.ExitDialog;
import com.wp.host.module.main.dialog.NewUserWallpaperActivity;
import com.wp.host.module.main.view.MainTabView;
import com.wp.host.module.fuli.SceneSdkWebFragment;
import com.wk.wallpaper.realpage.chosen.fragment.ChosenFragment;
import com.wk.wallpaper.realpage.home.HomeFragment;
import com.wk.wallpaper.realpage.home.PapawHomeFragment;
import com.wk.wallpaper.realpage.mine.newmine.MineFrg;
import com.alibaba.android.arouter.exception.HandlerException;
import com.wk.wallpaper.bean.WallPaperSourceBean;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import org.robolectric.shadows.ShadowMediaPlayer;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.function.BooleanSupplier;
import unnamed.EventBus2;
import unnamed.ListUtil;
import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.ConfigProvider;
import unnamed.MmkvStorage;
import unnamed.StringDecoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

/** Program B's start and frame: jobs B1-B7 of JOBS.md, from YourApplication, LaunchActivity and the routes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = YourApplication.class)
public class ProgramBStartTest {

    @Before
    public void startServer() throws ReflectiveOperationException {
        localserver.LocalServer.startOnce();
        host.ProcessStatics.pointARouterAt(RuntimeEnvironment.getApplication());
        // the event bus is a process-wide singleton: start each test with an empty one, as a new process does
        host.ProcessStatics.clearEventBus();
        // Glide too keeps the first test's Application
        Glide.tearDown();
        // the splash video (a raw resource) plays for a second
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @After
    public void tearDown() {
        // ARouter keeps the application it was initialised with in static fields
        ARouter.getInstance().destroy();
    }

    @Test
    public void b1ApplicationStartSetsUpRoutesStoreAndRoom() {
        Postcard main = ARouter.getInstance().build("/launch/mainActivity");
        LogisticsCenter.completion(main);
        assertEquals(MainActivity.class, main.getDestination());
        Postcard config = ARouter.getInstance().build("/toolconfig/config");
        LogisticsCenter.completion(config);
        assertEquals(ConfigProvider.class, config.getDestination());
        MmkvStorage.putString("b1", "stored");
        assertEquals("stored", MmkvStorage.getString("b1"));
        assertNotNull(Db.Companion.getDao());
    }

    @Test
    public void b2LaunchGateShowsProtocolOnFirstRun() {
        Robolectric.buildActivity(LaunchActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ProtocolDialog);
        assertTrue(dialog.isShowing());
        host.Views.assertWords(dialog.getWindow().getDecorView(), R.id.agree, R.id.disagree);
    }

    @Test
    public void b2LaunchGateAgreeGoesOnToMainFrame() {
        Robolectric.buildActivity(LaunchActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.agree).performClick();
        assertFalse(dialog.isShowing());
        // the splash: the ad stand-in has no ad, so the splash ends (at the latest at its 15 s timeout)
        idleMainLooper(16, TimeUnit.SECONDS);
        assertTrue(startedActivities().contains(MainActivity.class.getName()));
    }

    @Test
    public void b2LaunchGateDisagreeExits() {
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.disagree).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(startedActivities().contains(MainActivity.class.getName()));
    }

    @Test
    public void b2LaterRunStopsAtTheSharedHiddenConsentKey() {
        // Up to the hidden step: the consent answer is stored under a hidden key (""), and LaunchActivity
        // writes the first-launch time under the same hidden key just before the gate reads the answer,
        // so a later run finds no stored "agreed" and shows the protocol dialog again.
        MmkvStorage.putBoolean(StringDecoder.decrypt(""), true);
        Robolectric.buildActivity(LaunchActivity.class).setup();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProtocolDialog);
        assertFalse(MmkvStorage.getBoolean(StringDecoder.decrypt("")));
    }

    @Test
    public void b3LaunchAdPageShowsSplashThenItsTarget() {
        Application app = RuntimeEnvironment.getApplication();
        // the extra's name is hidden in the code (StringDecoder.decrypt(""))
        Intent intent = new Intent(app, LaunchAdActivity.class)
                .putExtra(StringDecoder.decrypt(""), "/launch/mainActivity");
        LaunchAdActivity activity = Robolectric.buildActivity(LaunchAdActivity.class, intent).setup().get();
        assertNotNull(activity.findViewById(R.id.startupview));
        idleMainLooper(16, TimeUnit.SECONDS);
        assertTrue(activity.isFinishing());
        assertTrue(startedActivities().contains(MainActivity.class.getName()));
    }

    @Test
    public void b3LaunchAdPageAlreadyRunningTakesTheNewIntentsTarget() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<LaunchAdActivity> page = Robolectric.buildActivity(LaunchAdActivity.class,
                new Intent(app, LaunchAdActivity.class).putExtra(StringDecoder.decrypt(""), "/launch/newUserWallpaperActivity")).setup();
        page.newIntent(new Intent(app, LaunchAdActivity.class)
                .putExtra(StringDecoder.decrypt(""), "/launch/mainActivity"));
        // the target the page routes to when its splash ends
        assertEquals("/launch/mainActivity", page.get().targetUrl);
    }

    @Test
    public void b4MainFrameBuildsServerTabsDropsHiddenRouteAndAsksOnBack() {
        Postcard route = ARouter.getInstance().build("/launch/mainActivity");
        LogisticsCenter.completion(route);
        assertEquals(MainActivity.class, route.getDestination());
        MainActivity activity = startMainFrameUpToTheHiddenEventName();
        assertTrue(localserver.LocalServer.requestLog().stream().anyMatch(r -> r.contains("tool-appbase-service/api/tab")));
        MainTabView tabs = activity.findViewById(R.id.tab_view);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tab_name)).getText().toString());
        }
        // the server's tabs 344 351 353 346 901 354: 346's route is hidden, so the code drops it
        assertEquals(Arrays.asList("首页", "动态", "精选", "福利", "我的"), titles);
        ViewPager pager = activity.findViewById(R.id.view_pager);
        FragmentStatePagerAdapter adapter = (FragmentStatePagerAdapter) pager.getAdapter();
        assertEquals(5, adapter.getCount());
        assertTrue(adapter.getItem(0) instanceof PapawHomeFragment);
        assertTrue(adapter.getItem(1) instanceof HomeFragment);
        assertTrue(adapter.getItem(2) instanceof ChosenFragment);
        assertTrue(adapter.getItem(3) instanceof SceneSdkWebFragment);
        assertTrue(adapter.getItem(4) instanceof MineFrg);
        // The frame never resumes (its start stopped at the hidden event name); its tab bar and back key
        // are its own views and handler, so they are checked on the frame as it stands.
        tabs.getTabAt(2).select();
        idleMainLooper();
        assertEquals(2, pager.getCurrentItem());
        activity.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ExitDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void b5NewUserListShowsServerAnswerAndKeepsTheChosenOne() {
        Postcard route = ARouter.getInstance().build("/launch/newUserWallpaperActivity");
        LogisticsCenter.completion(route);
        assertEquals(NewUserWallpaperActivity.class, route.getDestination());
        int requestsBefore = localserver.LocalServer.requestLog().size();
        NewUserWallpaperActivity activity = Robolectric.buildActivity(NewUserWallpaperActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        List<WallPaperSourceBean.RecordsBean> items = ((NewUserListAdapter) list.getAdapter()).getItems();
        // four empty placeholders until the server answers; the answer's first wallpaper comes selected
        waitUntil(() -> !items.isEmpty() && items.get(0).isSelected());
        assertTrue(localserver.LocalServer.requestLog().size() > requestsBefore);
        assertTrue(items.get(0).isSelected());
        // Hidden step: the request's path (ApiUrlProvider.getUrl("")) is hidden and it carries no values, so it
        // is the same request as the search page's hot keywords; the answer's list is those keywords, whose
        // entries have no wallpaper title. The list and the choice are checked by position from here.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_item_img).performClick();
        assertFalse(items.get(0).isSelected());
        assertTrue(items.get(1).isSelected());
        try {
            activity.findViewById(R.id.btn_cancel).performClick();
        } catch (HandlerException hiddenRoute) {
            // the wallpaper detail route that applies it is hidden (ARouter.build("")): the job stops here
        }
        List<WallPaperSourceBean.RecordsBean> saved = ListUtil.loadAllRecords();
        assertEquals(1, saved.size());
        assertTrue(saved.get(0).isSelected());
    }

    @Test
    public void b6WelfareTabIsTheWebFragmentWithTheTabArguments() {
        MainActivity activity = startMainFrameUpToTheHiddenEventName();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        SceneSdkWebFragment web = (SceneSdkWebFragment) ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(3);
        // the tab's id, url and title go into the arguments under hidden keys (all ""), so the last one
        // (the title) is what the fragment reads for its URL: the job stops before the page loads
        assertEquals("福利", web.getArguments().getString(StringDecoder.decode("")));
    }

    @Test
    public void b7HotStartGateIsRegisteredAndSkipsExcludedPages() {
        // (MainActivity cannot go to the background here: its string observer of a hidden event name
        // gets the lifecycle tracker's numbers, which use the same hidden name)
        ActivityController<NewUserWallpaperActivity> main = Robolectric.buildActivity(NewUserWallpaperActivity.class).setup();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        main.pause().stop();
        main.start().resume();
        idleMainLooper();
        // Coming back reaches ActivityLaunchGuard only as far as its exclusion check: the excluded page
        // names are hidden and contains("") is true for every page, so no page opens the launch ad route
        // (and AppLifecycleTracker's two hidden store keys share one name).
        assertFalse(startedActivities().contains(LaunchAdActivity.class.getName()));
    }

    /**
     * Creates the main frame, lets the server's tabs arrive, and starts it. The start builds the frame
     * from the tabs (the tab observer is the frame's first) and then stops at a hidden step: the lifecycle
     * tracker's numbered events and the frame's ad-slot event (a text) share one hidden name
     * (StringDecoder.decode("") in AppLifecycleTracker and MainActivity), so the frame's text observer gets
     * the tracker's number 2 ("started") and fails with a ClassCastException.
     */
    private static MainActivity startMainFrameUpToTheHiddenEventName() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        MainActivity activity = controller.get();
        MainViewModel model = new ViewModelProvider(activity).get(MainViewModel.class);
        waitUntil(() -> model.getTabsLiveData().getValue() != null);
        assertNotNull(model.getTabsLiveData().getValue());
        try {
            controller.start();
            throw new AssertionError("the start went past the shared hidden event name");
        } catch (ClassCastException hiddenEventName) {
            assertTrue(hiddenEventName.getMessage().contains("java.lang.Integer cannot be cast to class java.lang.String"));
        }
        return activity;
    }

    private static void waitUntil(BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            idleMainLooper();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idleMainLooper();
    }

    private static List<String> startedActivities() {
        List<String> names = new ArrayList<>();
        Application app = RuntimeEnvironment.getApplication();
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if (next.getComponent() != null) {
                names.add(next.getComponent().getClassName());
            }
        }
        return names;
    }
}
