package unnamed;

/**
 * The account and user-state flags of the app as the server reports them (log-in state, organic
 * ("nature") user and restricted modes, channel). VIP questions go to {@link AdEnabledChecker}, the
 * user id and token to {@link AccountManager}. A flag stays false until the code's own paths set it.
 */
public final class AccountUtil {
    private static volatile boolean loggedIn;
    private static volatile boolean syncEnabled;
    private static volatile boolean offline;
    private static volatile boolean modeEnabled;
    private static volatile boolean natureMode;
    private static volatile boolean restricted;
    private static volatile boolean deferLaunchEnabled;
    private static volatile boolean trialValid;
    private static volatile String channel = "";
    private static volatile String activityChannel = "";
    private static volatile String currentValue = "";

    private AccountUtil() {
    }

    public static boolean isLoggedIn() {
        return loggedIn;
    }

    public static void setLoggedIn(boolean value) {
        loggedIn = value;
    }

    public static boolean isActive() {
        return loggedIn;
    }

    public static void setSyncEnabled(boolean value) {
        syncEnabled = value;
    }

    public static void setOffline(boolean value) {
        offline = value;
    }

    public static void setToken(String token) {
        AccountManager.setToken(token);
    }

    public static String getAccountId() {
        return getUserId();
    }

    public static String getUserId() {
        return AccountManager.getUserId();
    }

    public static boolean isVip() {
        return AdEnabledChecker.isVip();
    }

    public static boolean isVipUser() {
        return AdEnabledChecker.isVip();
    }

    public static boolean isModeEnabled() {
        return modeEnabled;
    }

    public static boolean isNatureMode() {
        return natureMode;
    }

    public static boolean isNatureStyle() {
        return natureMode;
    }

    public static boolean isNatureUser() {
        return natureMode;
    }

    public static boolean isNatureTheme() {
        return natureMode;
    }

    public static boolean isRestricted() {
        return restricted;
    }

    public static boolean isRestrictedMode() {
        return restricted;
    }

    public static boolean isDeferLaunchEnabled() {
        return deferLaunchEnabled;
    }

    public static boolean isTrialValid() {
        return trialValid;
    }

    public static String getChannel() {
        return channel;
    }

    public static String getActivityChannel() {
        return activityChannel;
    }

    public static String getCurrentValue() {
        return currentValue;
    }
}
