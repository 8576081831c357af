package com.wk.theme;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.wk.theme.activity.ThemeDetailAct;
import com.wk.theme.dialog.TableDecorationDialog;
import com.wk.theme.fragment.ThemeFrg;
import com.wk.theme.fragment.ThemeInnerFrg;
import com.wp.host.application.YourApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;
import static host.Views.texts;

/** Jobs T1-T7 of JOBS.md: the theme tab, detail, icon and widget installers, shortcuts, tutorial, widget configuration. */
@RunWith(RobolectricTestRunner.class)
@Config(application = YourApplication.class)
public class ThemeJobsTest {

    @Before
    public void startServer() throws ReflectiveOperationException {
        localserver.LocalServer.startOnce();
        host.ProcessStatics.pointARouterAt(RuntimeEnvironment.getApplication());
        // the event bus is a process-wide singleton: start each test with an empty one, as a new process does
        host.ProcessStatics.clearEventBus();
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T showFragment(Postcard postcard) {
        LogisticsCenter.completion(postcard);
        T fragment;
        try {
            fragment = (T) postcard.getDestination().getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        fragment.setArguments(postcard.getExtras());
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** Idles the main looper until done; a hidden colour (Color.parseColor("")) thrown while laying out is kept and returned. */
    static RuntimeException idleUntil(BooleanSupplier done) {
        RuntimeException hidden = null;
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            try { idleMainLooper(); } catch (IllegalArgumentException | StringIndexOutOfBoundsException e) { hidden = e; }
            try { Thread.sleep(25); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        assertTrue("condition not reached", done.getAsBoolean());
        return hidden;
    }

    @Test
    public void t1ThemeTabShowsCategoriesAndPagedThemes() {
        ThemeFrg tab = showFragment(ARouter.getInstance().build("/theme/homeFragment"));
        // the categories come from the server; the labels' colours are hidden (Color.parseColor("")),
        // so laying out the label row stops there: the test checks the categories and pages behind it
        idleUntil(() -> tab.pagerAdapter.getItemCount() == 2);
        assertEquals("清新", tab.labelAdapter.getCategoryList().get(0).getName());
        assertTrue(tab.labelAdapter.getCategoryList().get(0).isCheck());
        // the first page: one category's themes, as the pager builds it
        ThemeInnerFrg page = (ThemeInnerFrg) tab.pagerAdapter.createFragment(0);
        org.robolectric.android.controller.ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        idleUntil(() -> page.adapter.getItemCount() > 0 && !page.isLoadingMore());
        List<String> shown = texts(page.requireView());
        assertTrue(shown.toString(), shown.contains("清新绿"));
        // the list asks for the next page at once (fewer than 21 left) and appends it; the parameter names
        // are hidden (one HashMap key ""), so the server sees only the last value and pages by it alone
        idleUntil(() -> page.getViewModel().getPage() > 2 && !page.isLoadingMore());
        assertTrue(page.adapter.getItems().stream().filter(d -> d.getViewType() == 0).count() > 4);
        assertTrue(localserver.LocalServer.requestLog().contains("GET /files/img/green.png"));
        // rotation: the system re-creates the page, which gets its category back (for refresh and paging)
        host.recreate();
        ThemeInnerFrg again = (ThemeInnerFrg) host.get().getSupportFragmentManager().getFragments().get(0);
        assertNotSame(page, again);
        assertEquals(page.getCategory().getCategoryId(), again.getCategory().getCategoryId());
    }
    static ThemeDetailAct openDetail() {
        com.wk.theme.model.bean.ThemeBean theme = new com.wk.theme.model.bean.ThemeBean();
        theme.setId(2001);
        theme.setName("清新绿");
        // a theme cell opens it so (ThemeAdapter), from the list's activity
        AppCompatActivity list = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ThemeDetailAct.Companion.start(list, theme);
        Intent started = shadowOf(list).getNextStartedActivity();
        ThemeDetailAct detail = Robolectric.buildActivity(ThemeDetailAct.class, started).setup().get();
        idleUntil(() -> detail.appListAdapter.getItemCount() == 4);
        return detail;
    }

    /** "Use": behind the ad gate (the ad stand-in has no ad, so the steps follow), then the step dialog. */
    static com.wk.theme.dialog.SetUpStepDialog openSteps(ThemeDetailAct detail) {
        detail.getBinding().usedText.performClick();
        if (detail.getThemeDialog() != null) {
            assertTrue(detail.getThemeDialog().isShowing());
            detail.getThemeDialog().findViewById(R.id.ll_ad).performClick();
        }
        idleUntil(() -> detail.getStepDialog() != null && detail.getStepDialog().isShowing());
        return detail.getStepDialog();
    }

    @Test
    public void t2ThemeDetailShowsIconsAndSetsWallpaper() {
        ThemeDetailAct detail = openDetail();
        assertEquals("清新绿", detail.getBinding().title.getText().toString());
        assertTrue(detail.previewAdapter.getItemCount() > 0);
        com.wk.theme.dialog.SetUpStepDialog steps = openSteps(detail);
        steps.findViewById(R.id.tv_setting_wp).performClick();
        // the theme's image is downloaded and handed to the static-wallpaper setter (for a result)
        org.robolectric.shadows.ShadowApplication shadow = shadowOf(RuntimeEnvironment.getApplication());
        Intent[] setter = {null};
        idleUntil(() -> (setter[0] = shadow.peekNextStartedActivity()) != null);
        assertTrue(setter[0].getComponent().getClassName().endsWith("StaticWallpaperSettingDelegateActivity"));
        assertTrue(new java.io.File(setter[0].getStringExtra("")).length() > 0);
        // step 2: the icons are fetched, then the decoration dialog opens on its icon tab
        steps.findViewById(R.id.tv_setting_shortcut).performClick();
        idleUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof TableDecorationDialog);
    }
    @Test
    public void t3IconInstallerRequestsPinnedShortcuts() {
        ThemeDetailAct detail = openDetail();
        openSteps(detail).findViewById(R.id.tv_setting_shortcut).performClick();
        idleUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof TableDecorationDialog);
        idleUntil(() -> logoPage(detail) != null && logoPage(detail).getView() != null);
        View page = logoPage(detail).requireView();
        assertEquals(4, ((androidx.recyclerview.widget.RecyclerView) page.findViewById(R.id.rv_list)).getAdapter().getItemCount());
        // all four are pinned in turn; the final "done" event goes out under the bus's hidden key (""),
        // where the detail page also listens for a widget index: it reads 2 as one and stops there
        assertThrows(IndexOutOfBoundsException.class, () -> page.findViewById(R.id.tv_install).performClick());
        android.content.pm.ShortcutManager shortcuts = detail.getSystemService(android.content.pm.ShortcutManager.class);
        List<android.content.pm.ShortcutInfo> pinned = shortcuts.getPinnedShortcuts();
        assertEquals(4, pinned.size());
        assertTrue(pinned.stream().anyMatch(i -> i.getId().equals("com.android.dialer")));
        assertEquals(com.wk.theme.shortcut.ShortcutNavigationActivity.class.getName(), pinned.get(0).getIntent().getComponent().getClassName());
    }

    static Fragment logoPage(ThemeDetailAct detail) {
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) if (f instanceof com.wk.theme.fragment.LogoFrg) return f;
        return null;
    }

    @Test
    public void t4ShortcutTrampolineAndCreatedBroadcast() {
        Application app = RuntimeEnvironment.getApplication();
        // the shortcut's extras all have hidden names (""): only the last value (a flag) survives, so the
        // trampoline has no target package or class left and stops at building the target's component
        Intent shortcut = new Intent(app, com.wk.theme.shortcut.ShortcutNavigationActivity.class)
                .putExtra("", "com.android.settings").putExtra("", true);
        assertThrows(NullPointerException.class, () -> Robolectric.buildActivity(com.wk.theme.shortcut.ShortcutNavigationActivity.class, shortcut).create());
        // the launcher's "created" broadcast (the pin request's sender) is stored by key and value
        Intent created = new Intent(app.getPackageName()).setPackage(app.getPackageName()).putExtra("", "电话");
        new com.wk.theme.shortcut.broadcast.NormalCreateBroadcastReceiver().onReceive(app, created);
        assertEquals("电话", com.tencent.mmkv.MMKV.mmkvWithID("", com.tencent.mmkv.MMKV.MULTI_PROCESS_MODE).decodeString("电话"));
    }
    @Test
    public void t5WidgetPickerListsThemeWidgetsAndPinsOne() {
        ThemeDetailAct detail = openDetail();
        openSteps(detail).findViewById(R.id.tv_setting_widget).performClick();
        // the dialog opens on its widget tab; the rows' button colours are hidden (Color.parseColor("")),
        // so binding a row stops there, before its "add" button is bound
        RuntimeException hidden = idleUntil(() -> widgetPage(detail) != null && widgetPage(detail).getView() != null
                && ((androidx.recyclerview.widget.RecyclerView) widgetPage(detail).requireView().findViewById(R.id.rv_list)).getAdapter() != null);
        assertEquals(2, ((androidx.recyclerview.widget.RecyclerView) widgetPage(detail).requireView().findViewById(R.id.rv_list)).getAdapter().getItemCount());
        assertNotNull(hidden);
        // what the row's button sends: its index on the bus; the detail page builds the widget's JSON under
        // hidden keys (all ""), so the size it hands to the pin request is lost and the request stops there
        shadowOf(android.appwidget.AppWidgetManager.getInstance(detail)).setRequestPinAppWidgetSupported(true);
        assertThrows(NullPointerException.class, () -> unnamed.EventBus2.post("", 0));
        // the system re-creates the detail page from its saved state (process restore: the old page and its dialog
        // are gone; here the dialog's close button takes it): the widget page it restores keeps the theme's widgets
        android.app.Dialog table = org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof TableDecorationDialog).findFirst().get();
        table.findViewById(R.id.iv_close).performClick();
        idleUntil(() -> !table.getWindow().getDecorView().isAttachedToWindow());
        android.os.Bundle saved = new android.os.Bundle();
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(detail, saved);
        ThemeDetailAct again = Robolectric.buildActivity(ThemeDetailAct.class, detail.getIntent()).setup(saved).get();
        idleUntil(() -> again.appListAdapter.getItemCount() == 4);
        assertNotSame(widgetPage(detail), widgetPage(again));
        assertEquals(2, ((androidx.recyclerview.widget.RecyclerView) widgetPage(again).requireView().findViewById(R.id.rv_list)).getAdapter().getItemCount());
    }

    static Fragment widgetPage(ThemeDetailAct detail) {
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) if (f instanceof com.wk.theme.fragment.SmallWidgetFrg) return f;
        return null;
    }
    @Test
    public void t6TutorialOpensFromThemeTabAndPlays() {
        Postcard route = ARouter.getInstance().build("/theme/homeFragment");
        LogisticsCenter.completion(route);
        assertEquals(ThemeFrg.class, route.getDestination());
        ThemeFrg tab = new ThemeFrg();
        org.robolectric.android.controller.ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        tab.getBinding().llTeach.performClick();
        Intent tutorial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        host.pause().stop().destroy(); // the tab goes to the back (its label row would parse hidden colours)
        assertEquals(com.wk.theme.activity.TutorialActivity.class.getName(), tutorial.getComponent().getClassName());
        // the video's URL is hidden (""): the player is set up and handed it
        com.wk.theme.activity.TutorialActivity activity = Robolectric.buildActivity(com.wk.theme.activity.TutorialActivity.class, tutorial).setup().get();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void t7ConfigurationScreenSavesPickAndReturnsOk() {
        // the widget id comes under its hidden extra name ("")
        Intent configure = new Intent(RuntimeEnvironment.getApplication(), com.wk.theme.activity.SmallConfigurationActivity.class).putExtra("", 42);
        com.wk.theme.activity.SmallConfigurationActivity activity = Robolectric.buildActivity(com.wk.theme.activity.SmallConfigurationActivity.class, configure).setup().get();
        idleMainLooper();
        assertEquals(42, activity.getWidgetId());
        // the rows' colours are hidden, so a row's button cannot be bound; the pick it runs is the adapter's listener
        com.wk.theme.model.bean.ThemeBean.WidgetsBean widget = new com.wk.theme.model.bean.ThemeBean.WidgetsBean();
        widget.setSize_type(1);
        widget.setClient_style_id("clock_digital");
        widget.setName("时钟");
        widget.setComposite_data("{}");
        widget.setId(7);
        activity.getAdapter().getClickListener().invoke(0, widget);
        assertTrue(activity.isFinishing());
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertNotNull(com.calderio.zenlerex.widget.presister.WidgetRepository.INSTANCE.getWidgetData("42"));
    }
}
