package com.wk.ai;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.PathUtils;
import com.wp.host.application.YourApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;
import static host.MainLooper.waitFor;

/** Jobs I1-I5 of JOBS.md: the AI tab, its two forms, the result screen, the sample and tutorial dialogs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = YourApplication.class)
public class AiJobsTest {

    @Before
    public void startServer() throws ReflectiveOperationException {
        localserver.LocalServer.startOnce();
        host.ProcessStatics.pointARouterAt(RuntimeEnvironment.getApplication());
    }

    /** Starts the activity a route names, with the postcard's extras, as ARouter's activity branch does. */
    static <T extends Activity> T startRoute(Postcard postcard) {
        LogisticsCenter.completion(postcard);
        @SuppressWarnings("unchecked") Class<T> type = (Class<T>) postcard.getDestination();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtras(postcard.getExtras());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void i4TextModeShowsGeneratedImageAndSavesIt() throws Exception {
        // the form hands its values on under hidden extra names (""), so the prompt arrives under ""
        AIResultActivity result = startRoute(ARouter.getInstance().build("/ai/resultActivity").withString("", "海边日落"));
        waitFor(() -> result.getBinding().llLoading.getVisibility() == View.GONE, 10_000);
        String log = localserver.LocalServer.requestLog().toString();
        assertTrue(log, log.contains("POST /"));
        // save: the permission's name is hidden (""), the user grants it
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("");
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        File pictures = new File(PathUtils.getExternalPicturesPath());
        result.getBinding().llDownload.performClick();
        waitFor(() -> pictures.listFiles() != null && pictures.listFiles().length > 0, 10_000);
        File saved = pictures.listFiles()[0];
        assertTrue(saved.length() > 100);
    }

    static <T extends Fragment> T showFragment(T fragment) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** Idles the main looper; the hidden colours (Color.parseColor("")) thrown there are counted. */
    static int idleCountingHiddenColours(int rounds) {
        int hidden = 0;
        for (int i = 0; i < rounds; i++) {
            try { idleMainLooper(); } catch (IllegalArgumentException | StringIndexOutOfBoundsException e) { hidden++; }
            try { Thread.sleep(25); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        return hidden;
    }

    @Test
    public void i1AiTabHasTwoPagesAndTutorialLink() {
        Postcard postcard = ARouter.getInstance().build("/ai/createFragment");
        LogisticsCenter.completion(postcard);
        assertEquals(AiTabFragment.class, postcard.getDestination());
        AiTabFragment tab = showFragment(new AiTabFragment());
        androidx.viewpager.widget.PagerAdapter pages = tab.getBinding().viewPager.getAdapter();
        assertEquals(2, pages.getCount());
        assertTrue(((com.tools.base.ui.MainSectionsPagerAdapter) pages).getItem(0) instanceof Img2ImgFragment);
        assertTrue(((com.tools.base.ui.MainSectionsPagerAdapter) pages).getItem(1) instanceof Text2ImgFragment);
        tab.getBinding().llTutorial.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof AICreateVideoTutorialDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // the pill tabs paint hidden colours (Color.parseColor("")): switching stops there
        assertThrows(RuntimeException.class, () -> tab.getBinding().tvText.performClick());
    }

    @Test
    public void i2TextFormStopsAtHiddenColourItsDataComesFromServer() {
        // the form's first paint of the VIP state parses a hidden colour, before its confirm is bound
        assertThrows(StringIndexOutOfBoundsException.class, () -> showFragment(new Text2ImgFragment()));
        // the styles and sizes it would show: from the server, through its view model (the tags, a bare list,
        // cannot be told from an object: the envelope's list check reads a hidden key)
        com.wk.ai.model.AIViewModel vm = new com.wk.ai.model.AIViewModel();
        vm.loadConfig();
        waitFor(() -> vm.getConfig().getValue() != null, 10_000);
        assertFalse(vm.getConfig().getValue().getStyleList().isEmpty());
        assertFalse(vm.getConfig().getValue().getResolutionList().isEmpty());
    }

    @Test
    public void i3ImageFormSendsThePickedFile() throws Exception {
        assertThrows(StringIndexOutOfBoundsException.class, () -> showFragment(new Img2ImgFragment()));
        // what its confirm hands to the result screen: the picked file goes to the server as base64
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picked)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        com.wk.ai.model.AIViewModel vm = new com.wk.ai.model.AIViewModel();
        vm.analyzeImage("猫", "", "", 0.75f, picked.getPath());
        waitFor(() -> vm.getResult().getValue() != null, 10_000);
        assertTrue(vm.getResult().getValue().getImageBase64().length() > 100);
        assertTrue(localserver.LocalServer.requestLog().contains("POST /"));
    }

    @Test
    public void i5SampleGalleryShowsFromTheAiTab() {
        showFragment(new AiTabFragment());
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AICreateExperienceDialog, 10_000);
        Dialog samples = ShadowDialog.getLatestDialog();
        androidx.recyclerview.widget.RecyclerView list = samples.findViewById(R.id.rv_list);
        assertTrue(list.getAdapter().getItemCount() > 0);
        // confirm dismisses and parses the sample's resolution by a hidden separator (split("")): it stops
        // there, before the hidden route path of the result screen
        assertThrows(NumberFormatException.class, () -> samples.findViewById(R.id.btn_confirm).performClick());
        assertFalse(samples.isShowing());
        // sample mode (type 3 under its hidden name ""): no server call, the loading view goes after 5 s
        int before = localserver.LocalServer.requestLog().size();
        AIResultActivity result = startRoute(ARouter.getInstance().build("/ai/resultActivity").withInt("", 3));
        org.robolectric.shadows.ShadowLooper.idleMainLooper(6, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(View.GONE, result.getBinding().llLoading.getVisibility());
        assertEquals(before, localserver.LocalServer.requestLog().size());
    }

    @Test
    public void i4ResultWithoutImageEndsLoading() {
        AIResultActivity result = startRoute(ARouter.getInstance().build("/ai/resultActivity").withInt("", 3));
        assertEquals(View.VISIBLE, result.getBinding().llLoading.getVisibility());
        new androidx.lifecycle.ViewModelProvider(result).get(com.wk.ai.model.AIViewModel.class)
                .getResult().setValue(new com.wk.ai.model.bean.AiResultBean()); // no image data
        assertEquals(View.GONE, result.getBinding().llLoading.getVisibility());
    }
}
