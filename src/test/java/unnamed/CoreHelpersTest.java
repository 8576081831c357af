package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.kwad.sdk.api.KsNativeAd;
import com.telravik.tool.base.activity.AbstractActivity;
import com.telravik.tool.network.response.IResponse;
import com.wk.wallpaper.bean.WallPaperSourceBean;
import com.wp.host.application.YourApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import static org.junit.Assert.*;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;
import static host.MainLooper.waitFor;

/** The core helpers program B's jobs stand on: key-value store, event bus, HTTP builder, image loader, base activity. */
@RunWith(RobolectricTestRunner.class)
@Config(application = YourApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CoreHelpersTest {

    @Before
    public void startServer() {
        localserver.LocalServer.startOnce();
    }

    @Test
    public void keyValueStoreKeepsWhatTheCodeStores() {
        // the kinds the callers store: AccountManager's token, NotificationSettings' switches, MMVK's counts, times
        MmkvStorage.putString("core.token", "t-1");
        MmkvStorage.putBoolean("core.voice", true);
        MmkvStorage.putInteger("core.count", 3);
        MmkvStorage.putLong("core.time", 1_700_000_000_123L);
        assertEquals("t-1", MmkvStorage.getString("core.token"));
        assertTrue(MmkvStorage.getBoolean("core.voice"));
        assertEquals(3, MmkvStorage.getInt("core.count"));
        assertEquals(1_700_000_000_123L, MmkvStorage.getLong("core.time"));
        // a key never stored gives the default; a removed key is gone
        assertEquals("", MmkvStorage.getString("core.none"));
        assertEquals(7, MmkvStorage.getInt("core.none", 7));
        MmkvStorage.remove("core.token");
        assertEquals("", MmkvStorage.getString("core.token"));
    }

    @Test
    public void eventBusDeliversOnlyValuesPostedAfterObserving() throws InterruptedException {
        AppCompatActivity owner = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<Object> early = new ArrayList<>();
        List<Object> late = new ArrayList<>();
        EventBus2.observeInt("core.bus", owner, early::add);
        EventBus2.post("core.bus", 1);
        // registered after 1 was set: it must not get 1 (no sticky value), only what comes next
        EventBus2.subscribe("core.bus", owner, late::add);
        idleMainLooper();
        assertEquals(Collections.singletonList(1), early);
        assertEquals(Collections.emptyList(), late);
        // a post from another thread arrives on the main thread
        Thread poster = new Thread(() -> EventBus2.post("core.bus", 2));
        poster.start();
        poster.join();
        idleMainLooper();
        assertEquals(Arrays.asList(1, 2), early);
        assertEquals(Collections.singletonList(2), late);
    }

    @Test
    public void httpBuilderRoundTripDeliversParsedServerData() {
        // as WallpaperOperateModel and the search do: post(url).param(name, value).execute(IResponse<Bean>)
        AtomicReference<WallPaperSourceBean> got = new AtomicReference<>();
        AtomicReference<String> failed = new AtomicReference<>();
        HttpRequestBuilder.post(ApiUrlProvider.getUrl(StringDecoder.decode("")))
                .param(StringDecoder.decode(""), "萌宠")
                .execute(new IResponse<WallPaperSourceBean>() {
                    @Override
                    public void onSuccess(WallPaperSourceBean response) {
                        got.set(response);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        failed.set(code + " " + msg);
                    }
                });
        waitFor(() -> got.get() != null || failed.get() != null);
        assertNull(failed.get());
        // the server filtered by the value sent: the two pets
        List<String> titles = got.get().getRecords().stream().map(WallPaperSourceBean.RecordsBean::getTitle).collect(Collectors.toList());
        assertEquals(Arrays.asList("粉色猫咪", "棕色小狗"), titles);
        assertTrue(localserver.LocalServer.requestLog().toString(), localserver.LocalServer.requestLog().stream().anyMatch(r -> r.startsWith("POST ")));
    }

    @Test
    public void imageLoaderShowsServerImageInImageView() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ImageView view = new ImageView(activity);
        activity.setContentView(view, new ViewGroup.LayoutParams(96, 96));
        idleMainLooper();
        // as MainTabView shows a tab icon: ImageLoader.with(context).load(url).into(imageView)
        ImageLoader.with(activity).load(ApiUrlProvider.getUrl("files/img/red_icon.png")).into(view);
        waitFor(() -> view.getDrawable() instanceof BitmapDrawable);
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        assertEquals(0xFFDC3C3C, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2)); // red_icon.png's colour
        assertTrue(localserver.LocalServer.requestLog().contains("GET /files/img/red_icon.png"));
    }

    @Test
    public void statusBarHelperSetsLightIconsWithoutVendorMethod() {
        // as ChargeListActivity does: a device without the vendor's status-bar method takes the window's light-status flag
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        View decor = activity.getWindow().getDecorView();
        assertTrue(StatusBarHelper.setLightStatusBar(activity, true));
        assertEquals(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        assertTrue(StatusBarHelper.setLightStatusBar(activity, false));
        assertEquals(0, decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Test
    public void ksNativeAdReportsTheSdkShowAsShown() {
        // the SDK's native ad takes the adapter's interaction listener and later tells it the ad was shown
        AtomicReference<KsNativeAd.AdInteractionListener> sdk = new AtomicReference<>();
        KsNativeAd ad = (KsNativeAd) Proxy.newProxyInstance(KsNativeAd.class.getClassLoader(), new Class<?>[]{KsNativeAd.class},
                (proxy, method, args) -> method.getName().equals("registerViewForInteraction") ? sdk.getAndSet((KsNativeAd.AdInteractionListener) args[2]) : null);
        List<String> heard = new ArrayList<>();
        KsNativeAdAdapter adapter = new KsNativeAdAdapter(ad, new AdListener() {
            @Override public void onAdShowed() { heard.add("showed"); }
            @Override public void onAdClosed() { heard.add("closed"); }
        });
        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
        adapter.onRenderViews(container, Collections.singletonList(container));
        sdk.get().onAdShow(ad);
        idleMainLooper();
        assertEquals(Collections.singletonList("showed"), heard);
    }

    /** Records the hooks AbstractActivity calls; gives its binding through the last of the binding hooks. */
    public static class HookActivity extends AbstractActivity<ViewBinding> {
        final List<String> calls = new ArrayList<>();
        FrameLayout root;

        @Override
        public ViewBinding getViewBinding(LayoutInflater inflater) {
            calls.add("binding");
            root = new FrameLayout(this);
            return () -> root;
        }

        @Override public void onLayoutReady() { calls.add("layoutReady" + (root.getParent() != null ? "+content" : "")); }
        @Override public void initIntentData() { calls.add("initIntentData"); }
        @Override public void initView() { calls.add("initView"); }
        @Override public void initViews() { calls.add("initViews"); }
        @Override public void setupViews() { calls.add("setupViews"); }
        @Override public void setupVideoView() { calls.add("setupVideoView"); }
        @Override public void initListener() { calls.add("initListener"); }
        @Override public void initListeners() { calls.add("initListeners"); }
        @Override public void observeData() { calls.add("observeData"); }
        @Override public void initData() { calls.add("initData"); }
    }

    @Test
    public void baseActivityCallsHooksInOrder() {
        HookActivity activity = Robolectric.buildActivity(HookActivity.class).create().get();
        // binding first, shown as the content view before any hook, intent data before views, data last
        assertEquals(Arrays.asList("binding", "layoutReady+content", "initIntentData", "initView", "initViews",
                "setupViews", "setupVideoView", "initListener", "initListeners", "observeData", "initData"), activity.calls);
        assertSame(activity.root, activity.getBinding().getRoot());
    }
}
