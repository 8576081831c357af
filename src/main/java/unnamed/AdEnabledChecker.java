package unnamed;

import com.tools.base.bean.NameBean;

import java.util.ArrayList;
import java.util.List;

public class AdEnabledChecker {

    public static List<NameBean> nameList = new ArrayList<>();

    public static boolean initialized = false;

    public static boolean svipChecked = false;

    public static boolean vipFlag = false;

    public static boolean vipCached = false;

    public static String vipSource = "";

    public static boolean vipDialogShown = false;

    /** Set while the launch (splash) ad shows. */
    public static boolean enabled = false;

    public static boolean disabled = false;

    public static boolean isOpenLike = false;

    public static String getMemberDeadline() {
        return MmkvStorage.getString("KEY_MEMBER_DEADLINE");
    }

    public static boolean isLevelOneVip() {
        return isVip() && getVipLevel() == 1;
    }

    public static int getVipLevel() {
        return MmkvStorage.getInt("KEY_VIP_LEVEL", -1);
    }

    public static void setMemberDeadline(String deadline) {
        MmkvStorage.putString("KEY_MEMBER_DEADLINE", deadline);
    }

    public static void setVip(boolean minimized) {
        MmkvStorage.putBoolean("KEY_IS_VIP", minimized);
    }

    public static boolean isVip() {
        return MmkvStorage.getBoolean("KEY_IS_VIP", false);
    }

    public static boolean isLevelTwoVip() {
        return isVip() && getVipLevel() == 2;
    }

    public static void setVipLevel(int vipLevel) {
        MmkvStorage.putInteger("KEY_VIP_LEVEL", vipLevel);
    }

    // ---- the names callers use: each of these is the VIP (ad-free) state ----

    public static boolean isEnabled() {
        return isVip();
    }

    public static boolean isAdEnabled() {
        return isVip();
    }

    public static boolean isDisabled() {
        return isVip();
    }

    public static boolean isAdBlocked() {
        return isVip();
    }

    public static boolean isAdDisabled() {
        return isVip();
    }

    public static boolean isAdFree() {
        return isVip();
    }

    public static boolean isAdClosed() {
        return isVip();
    }

    public static boolean shouldSkipAd() {
        return isVip();
    }

    public static boolean isUnlocked() {
        return isVip();
    }

    public static String getVipMemberDeadline() {
        return getMemberDeadline();
    }

    public static void setExchangeMember(boolean exchangeMember) {
        MmkvStorage.putBoolean("KEY_EXCHANGE_MEMBER", exchangeMember);
    }

    public static void saveExchangeMember(boolean exchangeMember) {
        setExchangeMember(exchangeMember);
    }

    public static void setExchangeValidEndTime(String validEndTime) {
        MmkvStorage.putString("KEY_EXCHANGE_VALID_END_TIME", validEndTime);
    }

    public static void saveValidEndTime(String validEndTime) {
        setExchangeValidEndTime(validEndTime);
    }
}
