package com.wp.host;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.webkit.WebView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.blankj.utilcode.util.Utils;
import com.elravo.pushactivity.LocalNotificationJudge;
import com.elravo.pushactivity.PushBean;
import com.elravo.pushactivity.PushQueryCallback;
import com.garnetra.elabor.wxapi.WXEntryActivity;
import com.garnetra.elabor.wxapi.WXPayEntryActivity;
import com.rn.io.utils.CallIntentUtils;
import com.syteza.server.ctseligib.a.R;
import com.tools.base.pay.NoInstallWechatActivity;
import com.tools.base.pay.NoInstallZFBActivity;
import com.tools.base.sdk.CustomWebInterface;
import com.tools.base.sdk.OnlineCustomerServiceWebViewActivity;
import com.tools.base.sdk.WallpaperCommonWebActivity;
import com.wp.host.application.YourApplication;
import com.wp.host.module.launch.LaunchAdActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.prisanex.notification.NotificationReceiver;
import com.tools.base.utils.ARouterUtils;
import com.tools.base.utils.WeixinLoginCallback;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.xiang.yun.common.base.services.function.FunctionInnerBuy;
import unnamed.AccountManager;
import unnamed.AccountManager2;
import unnamed.AdEnabledChecker;
import unnamed.InnerBuyService;
import unnamed.OrderError;
import unnamed.OrderResponseHandler;
import unnamed.SdkFacade;
import unnamed.WallpaperConfig;
import unnamed.WeixinAuthHelper;
import unnamed.AccountUtil;
import unnamed.AdRecorder;
import unnamed.ArkUtilsService;
import unnamed.CallService;
import unnamed.ConfigProvider;
import unnamed.EcpmRouterService;
import unnamed.HostConfigProvider;
import unnamed.MmkvStorage;
import unnamed.MuteSettings;
import unnamed.StringDecoder;
import unnamed.Navigator;
import unnamed.PushConfig;
import unnamed.StatisticsService;
import unnamed.ToolLaunchServiceProvider;
import unnamed.ToolScreenServiceProvider;
import unnamed.ToolWebViewServiceProvider;
import wendu.dsbridge.CompletionHandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Accounts, VIP, notifications and providers: jobs N1-N10 of JOBS.md. */
@RunWith(RobolectricTestRunner.class)
@Config(application = YourApplication.class)
public class AccountsJobsTest {

    private Application app;
    private String server;

    @Before
    public void setUp() {
        server = localserver.LocalServer.startOnce();
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        // ARouter keeps the context of its first init (one application per process; here one per test)
        host.ProcessStatics.pointARouterAt(app);
    }

    @Test
    public void n1LoginGateStaysClosedWhileSignInIsNotHad() {
        AccountManager.clearAccount();
        Activity host = openAboutPage();
        List<String> results = new ArrayList<>();
        kotlin.jvm.functions.Function2<Boolean, Integer, kotlin.Unit> block = (ok, code) -> {
            results.add(ok + "/" + code);
            return kotlin.Unit.INSTANCE;
        };

        // a gated action without an account shows the login prompt; ticking the agreement and logging in asks
        // WeChat, which the sign-in stand-in reports as not installed: a toast, the action stays gated
        ARouterUtils.navigationPathWithLogin(host, block);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        ((android.widget.CheckBox) prompt.findViewById(R.id.checkbox)).setChecked(true);
        prompt.findViewById(R.id.ll_login).performClick();
        idle();
        assertEquals("尚未安装微信", ShadowToast.getTextOfLatestToast());
        assertTrue(results.isEmpty());
        assertFalse(AccountManager.isLoggedIn());

        // closing the prompt answers "declined"
        ARouterUtils.navigationPathWithLogin(host, block);
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_close).performClick();
        assertEquals("false/-2", results.get(0));

        // the sign-in itself (the platform-info request loginWithWeixin makes once WeChat is there): the stand-in
        // answers cancelled, the login callback answers "cancelled" and nothing is stored
        UMShareAPI.get(host).getPlatformInfo(host, SHARE_MEDIA.WEIXIN,
                new WeixinAuthHelper.WeixinLoginAuthListener(new WeixinLoginCallback(block)));
        idle();
        assertEquals("false/-1", results.get(1));
        assertFalse(AccountManager.isLoggedIn());
        assertEquals("", MmkvStorage.getString(AccountManager.userIdKey, ""));
    }

    @Test
    public void n2VipIsReadFromStoreAndPurchaseStaysUnpaid() {
        // VIP is what the store holds (only a test sets it paid)
        MmkvStorage.putBoolean("KEY_IS_VIP", true);
        assertTrue(AdEnabledChecker.isVip() && AdEnabledChecker.isAdFree());
        AccountManager.clearAccount();
        assertFalse(AdEnabledChecker.isVip());

        // a WeChat purchase: the order request's host is hidden (OrderApi.getBaseUrl: AppParams.getNetModeStatHost,
        // a hidden string), so the request has no URL and the order ends in an error (the hidden step); VIP stays off
        Activity host = openAboutPage();
        FunctionInnerBuy.OrderConfig order = new FunctionInnerBuy.OrderConfig();
        order.setCommodityID("vip_month");
        order.setCommodityNum(1);
        List<Object> answers = new ArrayList<>();
        SdkFacade.getInnerBuyService().orderWithCommodity(host, 1, order, answers::add, answers::add);
        await(answers);
        assertEquals(-1, ((OrderError) answers.get(0)).getErrorCode());
        assertFalse(AdEnabledChecker.isVip());
        // from that step on, an order answer goes to the billing stand-in, which answers unpaid
        answers.clear();
        new OrderResponseHandler((InnerBuyService) SdkFacade.getInnerBuyService(), answers::add, 1, answers::add, host)
                .onResponse(new JSONObject());
        assertTrue(((OrderError) answers.get(0)).getMessage().contains("stand-in"));
        assertFalse(AdEnabledChecker.isVip());

        // the member page, as the mine tab's VIP banner opens it: on the server of the app.server.url setting
        Navigator.openVip(app, WallpaperConfig.buildBrandShareText("我的-会员banner", null), true);
        String url = nextStarted(WallpaperCommonWebActivity.class).getStringExtra("htmlUrl");
        assertTrue(url, url.startsWith(server) && url.contains("fromPage="));
        assertFalse(url.contains("172.16.1.24"));
    }

    @Test
    public void n3NotificationActionsToggleVoiceAndRoute() {
        NotificationReceiver receiver = new NotificationReceiver();
        // the refresh click opens the launch ad page, which goes on to the main frame
        receiver.onReceive(app, new Intent("com.xm.wallpaper.notification.KEY_CLICK_REFRESH"));
        Intent refresh = nextStarted(LaunchAdActivity.class);
        assertEquals("/launch/mainActivity", refresh.getStringExtra("targetUrl"));

        // the wallpaper click opens the launch ad page with the wallpaper's detail route
        receiver.onReceive(app, new Intent("com.xm.wallpaper.notification.KEY_CLICK_WALLPAPER").putExtra("wpId", 42L).putExtra("wpType", 2));
        Intent wallpaper = nextStarted(LaunchAdActivity.class);
        assertEquals("/wallpaper/detailActivity?detailId=42&pageNumber=1&lastPagePosition=0&listType=1&wallpaperType=2"
                + "&pageType=1&style=1&pushType=1&isCharge=false&backToChosen=false", wallpaper.getStringExtra("targetUrl"));

        // the voice click acts only while a video wallpaper is set: it passes the negation of the mute flag it
        // reads (isFirstRun, the flag setMuted writes) on as the mute state, so the flag turns over (seen in the
        // store right after the click: reading it back through MuteSettings resets it, as its one-time import
        // flag has the same hidden key), and it clears the notification's voice flag
        MmkvStorage.putBoolean("notification_voice", true);
        receiver.onReceive(app, new Intent("com.xm.wallpaper.notification.KEY_CLICK_VOICE"));
        assertTrue(MmkvStorage.getBoolean("notification_voice", false));
        boolean before = MuteSettings.isFirstRun(app);
        AdRecorder.setVideoPath("/sdcard/video.mp4", app);
        receiver.onReceive(app, new Intent("com.xm.wallpaper.notification.KEY_CLICK_VOICE"));
        assertEquals(!before, MmkvStorage.getBoolean(StringDecoder.decrypt(""), before));
        assertFalse(MmkvStorage.getBoolean("notification_voice", true));
    }

    @Test
    public void n4LocalPushListIsFetchedAndMatchedPushChosen() {
        int before = localserver.LocalServer.requestLog().size();
        LocalNotificationJudge.refreshThrottled();
        awaitRequests(before + 1);
        idle();
        // the server's list as the push callback stores it; the first push not shown yet is the match
        PushBean shown = push("7"), fresh = push("8");
        MmkvStorage.putInteger(PushConfig.getCountKeyPrefix() + "7", 1);
        new PushQueryCallback().onSuccess(new ArrayList<>(java.util.Arrays.asList(shown, fresh)));
        assertEquals("8", LocalNotificationJudge.getMatchedPush().id);
        // showing it stops at a hidden step: the notification service is asked for by a hidden name
        LocalNotificationJudge.checkOtherSetting();
        idle();
    }

    @Test
    public void n4WithNotificationsOffAMatchedPushIsCounted() {
        shadowOf(app.getSystemService(android.app.NotificationManager.class)).setNotificationsEnabled(false);
        LocalNotificationJudge.checkOtherSetting(); // no push list stored yet: nothing to count, no crash
        idle();
        new PushQueryCallback().onSuccess(new ArrayList<>(java.util.Arrays.asList(push("9"))));
        LocalNotificationJudge.checkOtherSetting();
        idle();
        assertEquals(1, MmkvStorage.getInt(PushConfig.getCountKeyPrefix() + "9", 0));
    }

    private static PushBean push(String id) {
        PushBean push = new PushBean();
        push.id = id;
        push.imageUrl = "files/img/red_s.png";
        push.jumpConfig = "/launch/mainActivity";
        return push;
    }

    @Test
    public void n5WechatCallbackActivitiesHandOnIntentAndFinish() {
        Intent callback = new Intent().putExtra("_wxapi_command_type", 1);
        Activity entry = Robolectric.buildActivity(WXEntryActivity.class, callback).create().get();
        assertTrue(entry.isFinishing());
        Activity pay = Robolectric.buildActivity(WXPayEntryActivity.class, callback).create().get();
        assertTrue(pay.isFinishing());
    }

    @Test
    public void n6CallShowQueryIsFalseWithoutUser() {
        AccountManager.setUserId("");
        List<Boolean> answers = new ArrayList<>();
        CallIntentUtils.queryCallIntent(answer -> {
            answers.add(answer);
            return kotlin.Unit.INSTANCE;
        });
        assertEquals(1, answers.size());
        assertFalse(answers.get(0));

        // a signed-in non-VIP user gets the server's answer through the tool-launch service (cached an hour);
        // the local server's user-info data carries no value under the switch's (hidden, empty) key, so
        // reading it stops there (NPE on the missing Boolean): not tested here
    }

    @Test
    public void n8ProvidersFoundByArouterThroughTheirInterface() {
        assertTrue(provider("com.telravik.tool.router.service.IStatisticsService") instanceof StatisticsService);
        assertTrue(provider("com.telravik.tool.router.service.IToolConfigService") instanceof ConfigProvider);
        assertTrue(provider("com.telravik.tool.router.service.ILaunchModuleService") instanceof ToolLaunchServiceProvider);
        assertTrue(provider("com.telravik.tool.router.service.IEcpmService") instanceof EcpmRouterService);
        assertTrue(provider("com.telravik.tool.router.service.IArkUtilService") instanceof ArkUtilsService);
        assertTrue(provider("com.telravik.tool.router.service.IToolScreenService") instanceof ToolScreenServiceProvider);
        assertTrue(provider("com.telravik.tool.router.service.IToolWebFunctionService") instanceof ToolWebViewServiceProvider);
        // the statistics SDK's host asks: the distinct-id prefix is the product id and "-"
        HostConfigProvider statistics = (HostConfigProvider) provider("com.telravik.tool.router.service.IStatisticsService");
        assertTrue(statistics.getSecret().endsWith("-"));
        // the call-show query reaches the tool-launch service through AppConfigHolder
        assertTrue(unnamed.AppConfigHolder.instance.getCallService() instanceof CallService);
    }

    @Test
    public void n9BridgeAnswersLoginPayVipAndClose() throws Exception {
        Activity page = openWebPage(server + "h5/welfare");
        CustomWebInterface bridge = new CustomWebInterface();

        // login: the prompt is shown; closing it answers "not signed in"
        List<Object> answers = new ArrayList<>();
        bridge.wechatLogin(new JSONObject(), handler(answers));
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        prompt.findViewById(R.id.iv_close).performClick();
        assertEquals("{\"isSuccess\":false}", answers.get(0));
        assertFalse(AccountManager.isLoggedIn());

        // purchase: WeChat is there, the order goes through the billing stand-in, which answers unpaid
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(wechat);
        answers.clear();
        bridge.orderWithCommodity(new JSONObject().put("num", 1).put("commodityId", "vip_month").put("payMode", 1), handler(answers));
        await(answers);
        assertTrue(String.valueOf(answers.get(0)), String.valueOf(answers.get(0)).contains("\"code\":0"));

        // VIP refresh: the member state comes from the server: not a member
        bridge.upDataVip(new JSONObject(), handler(answers));
        idle();
        assertFalse(AccountUtil.isVip());

        // close
        bridge.closeCurrentPage(new JSONObject(), handler(answers));
        assertTrue(page.isFinishing());
    }

    @Test
    public void n10WebActivitiesOpenTheirPageAndNoInstallPagesCloseOnOk() throws Exception {
        // the common web activity, as Navigator opens it
        WallpaperCommonWebActivity common = (WallpaperCommonWebActivity) openWebPage(server + "tool_frontend_service/index");
        WebView web = webViewOf(common);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(server + "tool_frontend_service/index"));

        // the customer-service page, as the bridge opens it in a new container
        CustomWebInterface bridge = new CustomWebInterface();
        bridge.launchSceneSdkPage(new JSONObject().put("type", "webview")
                .put("param", new JSONObject().put("newContainer", true).put("htmlUrl", server + "question-frontend/calendar/index")));
        Intent service = nextStarted(OnlineCustomerServiceWebViewActivity.class);
        Activity online = Robolectric.buildActivity(OnlineCustomerServiceWebViewActivity.class, service).setup().get();
        assertEquals(server + "question-frontend/calendar/index", shadowOf(webViewOf(online)).getLastLoadedUrl());

        // paying with WeChat or Alipay missing opens the no-install page, which closes on OK
        List<Object> answers = new ArrayList<>();
        bridge.wechartPay(new JSONObject().put("num", 1).put("commodityId", "vip_month"), handler(answers));
        Activity noWechat = Robolectric.buildActivity(NoInstallWechatActivity.class, nextStarted(NoInstallWechatActivity.class)).setup().get();
        noWechat.findViewById(R.id.tv_ok).performClick();
        assertTrue(noWechat.isFinishing());
        bridge.alipayByAutoRenewal(new JSONObject().put("num", 1).put("commodityId", "vip_month"), handler(answers));
        Activity noAlipay = Robolectric.buildActivity(NoInstallZFBActivity.class, nextStarted(NoInstallZFBActivity.class)).setup().get();
        noAlipay.findViewById(R.id.tv_ok).performClick();
        assertTrue(noAlipay.isFinishing());
        assertTrue(answers.isEmpty());
    }

    @Test
    public void n7PrivacyAndAgreementPagesReachTheWebLaunch() {
        // each page is a launch text of hidden parts around its URL (PrivacyPageLauncher): the hidden step is
        // SdkFacade.openUrl, which gets text that is not JSON, so no web page opens; the path up to it is
        // checked here: the about page's rows, the settings rows and the bridge each hand their launch to it
        java.io.ByteArrayOutputStream err = new java.io.ByteArrayOutputStream();
        java.io.PrintStream oldErr = System.err;
        System.setErr(new java.io.PrintStream(err, true));
        try {
            Activity about = openAboutPage();
            for (int row : new int[] {R.id.rl_greement, R.id.rl_privacy, R.id.rl_setting}) {
                about.findViewById(row).performClick();
                idle();
            }
            new CustomWebInterface().openUserFeedback(new JSONObject(), handler(new ArrayList<>()));
            idle();
        } finally {
            System.setErr(oldErr);
        }
        assertEquals(err.toString(), 4, count(err.toString(), "at unnamed.SdkFacade.openUrl"));
        assertTrue(shadowOf(app).getNextStartedActivity() == null);

        // the consent store: not agreed yet, so the SDK's tracking waits
        assertFalse(AccountManager2.getInstance().isAgreed());
    }

    private static int count(String text, String part) {
        int n = 0;
        for (int i = text.indexOf(part); i >= 0; i = text.indexOf(part, i + 1)) {
            n++;
        }
        return n;
    }

    /** The about page, through its route. */
    private Activity openAboutPage() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/AboutusPage").navigation(app);
        Intent started = nextStarted(com.wk.wallpaper.realpage.aboutus.AboutusActivity.class);
        return Robolectric.buildActivity(com.wk.wallpaper.realpage.aboutus.AboutusActivity.class, started).setup().get();
    }

    private Activity openWebPage(String url) {
        Navigator.openUrl(app, url, true);
        Intent started = nextStarted(WallpaperCommonWebActivity.class);
        return Robolectric.buildActivity(WallpaperCommonWebActivity.class, started).setup().get();
    }

    private static WebView webViewOf(Activity activity) {
        return host.Views.find(activity.getWindow().getDecorView(), WebView.class);
    }

    private static Object provider(String serviceName) {
        Postcard postcard = LogisticsCenter.buildProvider(serviceName);
        assertNotNull(serviceName, postcard);
        return postcard.navigation();
    }

    /** Waits (ARouter runs its interceptors off the main thread) for the next start of the activity. */
    private Intent nextStarted(Class<?> activity) {
        for (int i = 0; i < 60; i++) {
            idle();
            Intent started;
            while ((started = shadowOf(app).getNextStartedActivity()) != null) {
                if (started.getComponent() != null && activity.getName().equals(started.getComponent().getClassName())) {
                    return started;
                }
            }
            sleep();
        }
        throw new AssertionError(activity.getSimpleName() + " was not started");
    }

    private static void sleep() {
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    private static CompletionHandler<Object> handler(List<Object> answers) {
        return new CompletionHandler<Object>() {
            @Override
            public void complete(Object retValue) {
                answers.add(retValue);
            }

            @Override
            public void complete() {
                answers.add(null);
            }

            @Override
            public void setProgressData(Object value) {
            }
        };
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void await(List<Object> answers) {
        for (int i = 0; i < 100 && answers.isEmpty(); i++) {
            idle();
            sleep();
        }
        assertFalse("no answer", answers.isEmpty());
    }

    private static void awaitRequests(int count) {
        for (int i = 0; i < 100 && localserver.LocalServer.requestLog().size() < count; i++) {
            idle();
            sleep();
        }
        assertTrue(localserver.LocalServer.requestLog().toString(), localserver.LocalServer.requestLog().size() >= count);
    }
}
