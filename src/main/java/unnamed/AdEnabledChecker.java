package unnamed;

import com.tools.base.bean.NameBean;

import java.util.ArrayList;
import java.util.List;

public class AdEnabledChecker {

    public static List<NameBean> nameBeans = new ArrayList<>();

    public static boolean initialized = false;

    public static boolean svipChecked = false;

    public static boolean vipFlag = false;

    public static boolean vipCached = false;

    public static String vipSource = "";

    public static boolean vipDialogShown = false;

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
}
