package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.xiang.yun.component.activities.LogoutHintActivity;
import com.xiang.yun.privacyAgreement.BackPrivacyAgreementAuthorizeDialog;
import com.xiang.yun.privacyAgreement.PrivacyAgreementDialog;
import com.xiang.yun.privacyAgreement.PrivacyAgreementVChangeDialog;

import org.json.JSONObject;

public class AccountManager2 {
    private boolean active = false;
    private UserSessionManager2 accountManager = UserSessionManager2.getInstance();

    private boolean agreed;
    private PrefsStore preferences;
    private String policyUrl;
    private String deviceId;
    private static volatile AccountManager2 instance;

    /** The callers' name for {@link #isActive}. */
    public boolean isLoggedIn() {
        return isActive();
    }

    public boolean isActive() {
        return active;
    }

    /** The callers' name for {@link #isActive}: events wait while it is true (AnalyticsTracker2). */
    public boolean isRestricted() {
        return isActive();
    }

    private AccountManager2() {
        Application app = SdkFacade.getApp();
        this.preferences = new PrefsStore(app, StringDecoder.decrypt(""));
        this.agreed = this.preferences.getBoolean(StringDecoder.decrypt(""), false);
        this.policyUrl = this.preferences.getString(StringDecoder.decrypt(""));
    }

    public void showBackPrivacyDialog(final Activity activity) {
        BackPrivacyAgreementAuthorizeDialog.show(activity, () -> {
        }, new Runnable() {
            public void run() {
                AdConfig2 config = SdkFacade.getConfig();
                if (config != null && config.getRewardListener() != null) {
                    config.getRewardListener().run();
                }

                logout(activity);
            }
        });
    }

    private void saveAgreed() {
        this.agreed = true;
        this.preferences.putBoolean(StringDecoder.decrypt(""), true);
    }

    private void handlePolicyResponse(Activity activity, JSONObject response) {
        boolean showChange = response.optBoolean(StringDecoder.decrypt(""), false);
        String newPolicyUrl = response.optString(StringDecoder.decrypt(""));
        String message = response.optString(StringDecoder.decrypt(""));
        this.policyUrl = newPolicyUrl;
        if (showChange) {
            PrivacyAgreementVChangeDialog.show(activity, message);
        }

        this.preferences.putString(StringDecoder.decrypt(""), newPolicyUrl);
    }

    private void logout(Activity activity) {
        this.preferences.putBoolean(StringDecoder.decrypt(""), false);
        this.preferences.putString(StringDecoder.decrypt(""), null);
        LogoutHintActivity.start(activity);
        SessionManager.getInstance().setLogoutPending(false);
        SessionManager.getInstance().finishPending(false);
        ActivityUtils.finishAllActivities();
        ThreadUtils.postMainDelayed(() -> {
            System.exit(0);
        }, 100L);
    }

    public boolean isAllowed(LoginResponse response) {
        if (this.agreed) {
            return false;
        } else if (this.isTargetUser()) {
            return response.isSuccess();
        } else {
            return true;
        }
    }

    /**
     * 更新 AccountManager2 中 active 的值
     */
    public void refreshActiveState() {
        Context context = SdkFacade.getApp();
        // 只在主进程里获取 active 的状态
        if (TextUtils.equals(PermissionChecker.getProcessName(context), context.getPackageName())) {
            this.active = true;
            if (this.agreed) {
                // 已完全接受协议
                this.active = false;
            } else if (this.isTargetUser() && !TextUtils.isEmpty(this.accountManager.getUserId())) {
                // 目前是目标用户并已登录账号，则参考是否允许账号识别
                this.active = this.accountManager.isAttributionEnabled();
            }
        } else {
            this.active = false;
        }
    }

    public void fetchPolicy(Activity activity) {
        FeatureGate.completeItem(1);
        PolicyNetController.getInstance().requestPolicy(this.policyUrl, (response) -> {
            this.handlePolicyResponse(activity, response);
        }, (error) -> {
        });
    }

    public boolean isTargetUser() {
        AdConfig2 config = SdkFacade.getConfig();
        if (config != null) {
            if (config.getExtraParams() != null && !TextUtils.isEmpty(this.accountManager.getUserId())) {
                for (String excludedUserId : config.getExtraParams()) {
                    if (this.accountManager.getUserId().equals(excludedUserId)) {
                        return false;
                    }
                }
            }

            return config.dataProvider() == 0;
        } else {
            return true;
        }
    }

    public int getStatusCode() {
        return SdkFacade.getConfig() != null ? SdkFacade.getConfig().getMaxCacheSize() : 0;
    }

    public String getDeviceId() {
        this.deviceId = this.preferences.getString(StringDecoder.decrypt(""));
        if (TextUtils.isEmpty(this.deviceId)) {
            this.deviceId = DeviceIdUtil.createUniqueId();
            this.preferences.putString(StringDecoder.decrypt(""), this.deviceId);
        }

        return this.deviceId;
    }

    public static void acceptPrivacyAgreement(AccountManager2 manager) {
        manager.saveAgreed();
    }

    public static void startPrivacyConsent(AccountManager2 manager, Activity activity,
                                           TaskStateController controller) {
        manager.requestPrivacyConsent(activity, controller);
    }

    public void checkAndRequireAgreement(Activity activity, TaskStateController controller) {
        if (SessionManager.getInstance().isLogoutPending()) {
            SessionManager.getInstance().attachActivity(activity, controller);
        } else if (agreed) {
            controller.start();
        } else {
            if (!TextUtils.isEmpty(accountManager.getUserId())) {
                if (isTargetUser()) {
                    if (!accountManager.isAttributionEnabled()) {
                        saveAgreed();
                        controller.start();
                    } else {
                        requestPrivacyConsent(activity, controller);
                    }
                } else {
                    requestPrivacyConsent(activity, controller);
                }
            } else {
                accountManager.login(new ResponseCallback() {

                    public void visit(LoginResponse response) {
                        if (isTargetUser()) {
                            if (response.isSuccess()) {
                                startPrivacyConsent(AccountManager2.this, activity, controller);
                            } else {
                                acceptPrivacyAgreement(AccountManager2.this);
                                controller.start();
                            }
                        } else {
                            startPrivacyConsent(AccountManager2.this, activity, controller);
                        }
                    }
                }, false);
            }
        }
    }

    private void requestPrivacyConsent(final Activity activity, final TaskStateController controller) {
        SessionManager.getInstance().requestAccess(new StateListener() {
            public void setEnabled(boolean enabled) {
                if (enabled) {
                    SessionManager.getInstance().attachActivity(activity, controller);
                } else if (controller.isRunning()) {
                    controller.setState(0);
                    controller.attach(new BooleanCallback2() {
                        public void onStateChanged(boolean newState) {
                            if (newState) {
                                acceptPrivacyAgreement(AccountManager2.this);
                                setActive(false, true);
                                controller.setState(1);
                                controller.start();
                            } else {
                                controller.setState(2);
                                ActivityUtils.finishAllActivities();
                            }
                        }
                    });
                } else {
                    PrivacyAgreementDialog dialog = new PrivacyAgreementDialog(activity);
                    controller.setState(0);
                    dialog.showWithCallbacks(new Runnable() {
                        public void run() {
                            acceptPrivacyAgreement(AccountManager2.this);
                            setActive(false, true);
                            controller.setState(1);
                            controller.start();
                        }
                    }, new Runnable() {
                        public void run() {
                            controller.setState(2);
                        }
                    });
                }
            }

            @Override
            public void notifyChanged() {
            }
        });
    }

    public void setActive(boolean value, boolean authorizationCheck) {
        boolean oldActive = this.active;
        this.active = value;
        if (oldActive && !this.active) {
            AnalyticsTracker2.getInstance().initialize(value);
            EventTracker4.getInstance(SdkFacade.getApp()).setEnabled(value);
            if (authorizationCheck && !UserSessionManager2.getInstance().isStoredLoggedIn()) {
                UserSessionManager2.getInstance().login(new ResponseCallback() {


                    public void visit(LoginResponse response) {
                    }
                }, true);
            }
        }

    }

    public static void logoutFrom(AccountManager2 manager, Activity activity) {
        manager.logout(activity);
    }

    public static AccountManager2 getInstance() {
        if (instance == null) {
            synchronized (AccountManager2.class) {
                if (instance == null) {
                    instance = new AccountManager2();
                }
            }
        }

        return instance;
    }

    public boolean isAgreed() {
        return this.agreed;
    }
}
