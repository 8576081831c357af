package com.wp.host;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.braravel.room.Db;
import com.wp.host.application.YourApplication;
import com.wp.host.module.launch.LaunchActivity;
import com.wp.host.module.launch.LaunchAdActivity;
import com.wp.host.module.launch.protocolstyle.ProtocolDialog;
import com.wp.host.module.main.MainActivity;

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

/** Program B's start: jobs B1-B3 of JOBS.md, from YourApplication and LaunchActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(application = YourApplication.class)
public class ProgramBStartTest {

    @Before
    public void startServer() {
        localserver.LocalServer.startOnce();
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
    public void b2LaterRunSkipsProtocol() {
        ActivityController<LaunchActivity> first = Robolectric.buildActivity(LaunchActivity.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.agree).performClick();
        first.destroy();
        ShadowDialog.reset();
        Robolectric.buildActivity(LaunchActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog == null || !(dialog instanceof ProtocolDialog));
    }

    @Test
    public void b3LaunchAdPageShowsSplashThenItsTarget() {
        Application app = ApplicationProvider.getApplicationContext();
        // the extra's name is hidden in the code (StringDecoder.decrypt(""))
        Intent intent = new Intent(app, LaunchAdActivity.class)
                .putExtra(StringDecoder.decrypt(""), "/launch/mainActivity");
        LaunchAdActivity activity = Robolectric.buildActivity(LaunchAdActivity.class, intent).setup().get();
        assertNotNull(activity.findViewById(R.id.startupview));
        idleMainLooper(16, TimeUnit.SECONDS);
        assertTrue(activity.isFinishing());
        assertTrue(startedActivities().contains(MainActivity.class.getName()));
    }

    private static List<String> startedActivities() {
        List<String> names = new ArrayList<>();
        Application app = ApplicationProvider.getApplicationContext();
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if (next.getComponent() != null) {
                names.add(next.getComponent().getClassName());
            }
        }
        return names;
    }
}
