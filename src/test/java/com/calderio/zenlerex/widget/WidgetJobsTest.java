package com.calderio.zenlerex.widget;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.Utils;
import com.alibaba.fastjson.JSONObject;
import com.calderio.zenlerex.widget.clickhandle.WidgetHandleClickProxyActivity;
import com.calderio.zenlerex.widget.presister.WidgetRepository;
import com.calderio.zenlerex.widget.provider.PaperAppWidgetProvider;
import com.calderio.zenlerex.widget.provider.WidgetProvider;
import com.calderio.zenlerex.widget.utils.HollowTextView;
import com.wk.theme.R;
import com.wp.host.application.YourApplication;
import com.wp.host.module.main.MainActivity;

import host.GlideLoads;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.LayoutSpec;
import unnamed.LayoutViewCache;
import unnamed.WidgetClickHandler;
import unnamed.WidgetIntentUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The home-screen widgets: jobs G1-G5 of JOBS.md, from the widget providers, the update service and the click proxy. */
@RunWith(RobolectricTestRunner.class)
@Config(application = YourApplication.class)
public class WidgetJobsTest {

    private static final int[] WIDGET_IDS = {101, 102, 103, 104, 105, 106};

    private Application app;
    private ShadowAppWidgetManager widgets;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // the widget module reaches the application through utilcode's Utils (one per process; here one per test)
        Utils.init(app);
        widgets = shadowOf(AppWidgetManager.getInstance(app));
        widgets.setAlwaysRecreateViewsDuringUpdate(true);
        // the render scheduler is one per process: ids of the other tests stay bound, as on a home screen
        for (int id : WIDGET_IDS) {
            widgets.bindAppWidgetId(id, new ComponentName(app, PaperAppWidgetProvider.class));
        }
    }

    @After
    public void removeWidgets() {
        for (int id : WIDGET_IDS) {
            Intent deleted = new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED);
            deleted.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
            new PaperAppWidgetProvider().onReceive(app, deleted);
        }
    }

    @Test
    public void g1ClockWidgetRendersTimeIntoRemoteViews() {
        int width = app.getResources().getDimensionPixelOffset(R.dimen.cf_wallpaper_common_little_widget_width);
        int height = app.getResources().getDimensionPixelOffset(R.dimen.cf_wallpaper_common_little_widget_height);
        // the clock draws from the off-screen view LayoutViewCache keeps for its layout and size
        LayoutSpec spec = new LayoutSpec(R.layout.cf_wallpaper_little_text_clock_widget_layout, width, height);
        View clock = LayoutViewCache.INSTANCE.getView(app, spec);

        JSONObject config = new JSONObject();
        config.put("textColor", "#000000");
        config.put("backgroundColor", "#FFFFFF");
        config.put("dayOfHours", 24);
        Date before = new Date();
        View widget = place(101, "clock_digital", "small", config);
        Date after = new Date();

        Bitmap image = widgetImage(widget);
        assertEquals(width, image.getWidth());
        assertEquals(height, image.getHeight());
        String time = ((TextView) clock.findViewById(R.id.tv_time)).getText().toString();
        assertTrue(time, time.equals(format(before, "HH\nmm")) || time.equals(format(after, "HH\nmm")));
        String date = ((TextView) clock.findViewById(R.id.tv_date)).getText().toString();
        assertTrue(date, date.equals(format(before, "MM-dd")) || date.equals(format(after, "MM-dd")));
        assertTrue(((TextView) clock.findViewById(R.id.tv_week)).getText().length() > 0);

        // the one-line text clock shows the hour once
        View clock1 = LayoutViewCache.INSTANCE.getView(app, new LayoutSpec(R.layout.cf_wallpaper_little_text_clock_type2_widget_layout, width, height));
        before = new Date();
        place(106, "clock_digital1", "small", config);
        after = new Date();
        time = ((TextView) clock1.findViewById(R.id.tv_time)).getText().toString();
        assertTrue(time, time.equals(format(before, "HH:mm")) || time.equals(format(after, "HH:mm")));
    }

    @Test
    public void g2CalendarWidgetShowsMonthGridAndLunarText() {
        Map<Integer, List<View>> texts = recordViews();
        JSONObject config = new JSONObject();
        config.put("textColor", "#333333");
        config.put("backgroundColor", "#FFFFFF");
        Date before = new Date();
        place(102, "calendar15", "small", config);

        assertEquals(format(before, "yyyy.MM.dd"), text(texts, R.id.month));
        Calendar today = Calendar.getInstance();
        assertEquals(String.valueOf(today.get(Calendar.DAY_OF_MONTH)), text(texts, R.id.today));
        assertTrue(text(texts, R.id.lunar_calendar),
                text(texts, R.id.lunar_calendar).matches("闰?[正二三四五六七八九十冬腊]月(初[一二三四五六七八九十]|十[一二三四五六七八九]|二十|廿[一二三四五六七八九]|三十)"));
        // the month grid: one cell per day of this month, in order
        List<String> days = new ArrayList<>();
        for (View cell : texts.get(R.id.cell_today)) {
            if (cell.getAlpha() > 0f && cell.getParent() != null) {
                days.add(((TextView) cell).getText().toString());
            }
        }
        List<String> expected = new ArrayList<>();
        for (int d = 1; d <= today.getActualMaximum(Calendar.DAY_OF_MONTH); d++) {
            expected.add(String.valueOf(d));
        }
        assertEquals(expected, days);
    }

    @Test
    public void g3GalleryWidgetCyclesConfiguredImages() throws Exception {
        String red = imageFile("red.png", Color.RED);
        String blue = imageFile("blue.png", Color.BLUE);
        JSONObject config = galleryConfig(1, red, blue);
        Map<Object, String> loadedFrom = GlideLoads.record();
        Map<Integer, List<View>> views = recordViews();
        View widget = place(103, "photo", "small", config);
        assertEquals(app.getResources().getDimensionPixelOffset(R.dimen.cf_wallpaper_common_little_widget_width), widgetImage(widget).getWidth());

        // the widget is rendered again (by the update service) across three intervals of 1 s
        List<String> shown = new ArrayList<>();
        shown.add(loadedFrom.get(shownImage(views)));
        for (int i = 0; i < 3; i++) {
            Thread.sleep(1200);
            widget = renderAgain(103, widget);
            shown.add(loadedFrom.get(shownImage(views)));
        }
        for (String image : shown) {
            assertTrue(String.valueOf(image), red.equals(image) || blue.equals(image));
        }
        assertTrue(shown.toString(), shown.contains(red) && shown.contains(blue));
    }

    @Test
    public void g4ShortcutWidgetCellOpensChosenApp() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.example.notes");
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example.notes";
        info.activityInfo.name = "com.example.notes.NotesActivity";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(launcher, info);

        JSONObject cell = new JSONObject();
        cell.put("pkgName", "com.example.notes");
        cell.put("isShowAppIcon", false);
        cell.put("appIcon", "");
        cell.put("appIconBg", "");
        JSONArray items = new JSONArray();
        items.add(cell);
        JSONObject config = new JSONObject();
        config.put("backgroundColor", "#FFFFFF");
        config.put("items", items);
        View widget = place(104, "shortcut0", "small", config);

        widget.findViewById(R.id.shortcut1_item).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(new ComponentName("com.example.notes", "com.example.notes.NotesActivity"), started.getComponent());
    }

    @Test
    public void g5WidgetIsStoredRenderedOnIntervalDeletedAndTapsRouted() {
        JSONObject config = new JSONObject();
        config.put("textColor", "#000000");
        config.put("backgroundColor", "#FFFFFF");
        View first = place(105, "clock_digital", "small", config);

        // stored under the widget's id
        JSONObject stored = JSONObject.parseObject(WidgetRepository.INSTANCE.getWidgetData("105"));
        assertEquals("clock_digital", stored.getString("type"));
        assertEquals("105", stored.getString("id"));

        // a tap on the placed widget opens the main frame
        first.findViewById(R.id.widget_root).performClick();
        ResolveInfo opened = app.getPackageManager().resolveActivity(shadowOf(app).getNextStartedActivity(), PackageManager.MATCH_DEFAULT_ONLY);
        assertEquals(MainActivity.class.getName(), opened.activityInfo.name);

        // a second widget, a calendar with no name, stores only its own values
        place(106, "calendar15", null, "small", config);
        assertNull(JSONObject.parseObject(WidgetRepository.INSTANCE.getWidgetData("106")).getString("name"));
        assertEquals("clock_digital", JSONObject.parseObject(WidgetRepository.INSTANCE.getWidgetData("105")).getString("name"));

        // the render scheduler renders it again after the clock's interval (3 s)
        assertNotNull(awaitWidget(105, first));

        // deleting the widget removes its config
        Intent deleted = new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED);
        deleted.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 105);
        new PaperAppWidgetProvider().onReceive(app, deleted);
        assertNull(WidgetRepository.INSTANCE.getWidgetData("105"));

        // a tap goes through the click proxy to the handler the intent names
        RecordingClickHandler.widgetId = null;
        Intent tap = WidgetIntentUtils.buildHandleClickIntent(new Intent(), app, 105, RecordingClickHandler.class);
        Activity proxy = Robolectric.buildActivity(WidgetHandleClickProxyActivity.class, tap).create().get();
        assertEquals("105", RecordingClickHandler.widgetId);
        assertTrue(proxy.isFinishing());
    }

    /** A widget tap handler as WidgetIntentUtils names it. */
    public static class RecordingClickHandler implements WidgetClickHandler {
        static String widgetId;

        @Override
        public void onClick(Context context, String widgetId, Intent intent) {
            RecordingClickHandler.widgetId = widgetId;
        }
    }

    /**
     * Places a widget as the launcher does after a pin request: the id is bound to the small provider, the
     * provider gets its create broadcast with the widget's JSON, and the update service it starts runs.
     * Returns the widget's view once the launcher has its RemoteViews.
     */
    private View place(int appWidgetId, String type, String size, JSONObject config) {
        return place(appWidgetId, type, type, size, config);
    }

    private View place(int appWidgetId, String type, String name, String size, JSONObject config) {
        widgets.bindAppWidgetId(appWidgetId, new ComponentName(app, PaperAppWidgetProvider.class));
        JSONObject json = new JSONObject();
        json.put("type", type);
        json.put("size", size);
        json.put("name", name);
        json.put("data", config.toJSONString());
        Intent create = new Intent(app.getPackageName() + ".action_create_widget");
        create.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        create.putExtra("temp_widget_id", "-1");
        create.putExtra("json_string", json.toJSONString());
        new PaperAppWidgetProvider().onReceive(app, create);
        Intent started;
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            if (PaperWidgetService.class.getName().equals(started.getComponent().getClassName())) {
                Robolectric.buildService(PaperWidgetService.class, started).create().startCommand(0, 1);
            }
        }
        return awaitWidget(appWidgetId, null);
    }

    /** The update service binds the widget's stored data again (as the app does after an edit) and renders it. */
    private View renderAgain(int appWidgetId, View previous) {
        Intent update = new Intent(app, PaperWidgetService.class);
        update.setAction("com.cf.zenlerex.widget.render.ACTION_BIND_UPDATE_WIDGET");
        update.putExtra("widgetId", String.valueOf(appWidgetId));
        update.putExtra("data", WidgetRepository.INSTANCE.getWidgetData(String.valueOf(appWidgetId)));
        Robolectric.buildService(PaperWidgetService.class, update).create().startCommand(0, 2);
        return awaitWidget(appWidgetId, previous);
    }

    /** The image the gallery widget's picture view shows (the widget's bitmap is drawn from the latest bound view). */
    private static Bitmap shownImage(Map<Integer, List<View>> views) {
        List<View> pictures = views.get(R.id.imageView);
        assertNotNull(pictures);
        for (int i = pictures.size() - 1; i >= 0; i--) {
            if (((ImageView) pictures.get(i)).getDrawable() instanceof BitmapDrawable) {
                return ((BitmapDrawable) ((ImageView) pictures.get(i)).getDrawable()).getBitmap();
            }
        }
        fail("no picture shown");
        return null;
    }

    /** Waits (images load off the main thread, the scheduler on its own thread) for a new view of the widget. */
    private View awaitWidget(int appWidgetId, View previous) {
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            View view = widgets.getViewFor(appWidgetId);
            if (view != null && view != previous) {
                return view;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("widget " + appWidgetId + " was not rendered");
        return null;
    }

    private static Bitmap widgetImage(View widget) {
        ImageView image = widget.findViewById(R.id.iv_widget);
        assertNotNull(image);
        assertTrue(image.getDrawable() instanceof BitmapDrawable);
        return ((BitmapDrawable) image.getDrawable()).getBitmap();
    }

    private String imageFile(String name, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /** Keeps every text view the app's layout inflater makes, by id (the calendar widget draws from them). */
    private Map<Integer, List<View>> recordViews() {
        Map<Integer, List<View>> texts = new HashMap<>();
        LayoutInflater.from(app).setFactory2(new LayoutInflater.Factory2() {
            @Override
            public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
                return onCreateView(name, context, attrs);
            }

            @Override
            public View onCreateView(String name, Context context, AttributeSet attrs) {
                View view;
                if (name.equals("TextView")) {
                    view = new TextView(context, attrs);
                } else if (name.equals(HollowTextView.class.getName())) {
                    view = new HollowTextView(context, attrs);
                } else if (name.equals("ImageView")) {
                    view = new ImageView(context, attrs);
                } else {
                    return null;
                }
                texts.computeIfAbsent(view.getId(), k -> new ArrayList<>()).add(view);
                return view;
            }
        });
        return texts;
    }

    private static String text(Map<Integer, List<View>> texts, int id) {
        return ((TextView) last(texts, id)).getText().toString();
    }

    private static View last(Map<Integer, List<View>> views, int id) {
        List<View> list = views.get(id);
        assertNotNull(list);
        return list.get(list.size() - 1);
    }

    private static JSONObject galleryConfig(int interval, String... files) {
        JSONObject config = new JSONObject();
        config.put("backgroundColor", "#FFFFFF");
        config.put("interval", interval);
        JSONArray images = new JSONArray();
        Collections.addAll(images, files);
        config.put("images", images);
        return config;
    }

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    @Test
    public void g3GalleryWidgetKeepsItsImageWithinTheInterval() throws Exception {
        String red = imageFile("red.png", Color.RED);
        String blue = imageFile("blue.png", Color.BLUE);
        JSONObject config = galleryConfig(60, red, blue);
        Map<Object, String> loadedFrom = GlideLoads.record();
        Map<Integer, List<View>> views = recordViews();
        View widget = place(107, "photo", "small", config);
        // the first configured image first, and the same one again until 60 s have passed
        assertEquals(red, loadedFrom.get(shownImage(views)));
        renderAgain(107, widget);
        assertEquals(red, loadedFrom.get(shownImage(views)));
    }
}
