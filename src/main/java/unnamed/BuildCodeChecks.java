/*
 * Answers which build and channel the app runs as, by comparing the config's extra param, as an
 * exact string, with fixed build numbers and by reading channel codes. Every isBuild method except
 * isBuild110705 returns true while ConfigManager has no config. Every isModeBuild method also
 * returns true in that case, and otherwise also needs AccountUtil.isModeEnabled(). The group
 * methods OR these checks in order and stop at the first true one. The skin, tab, button and
 * feedback helpers each forward to one or two checks, so before config loads they mostly answer
 * true.
 */
package unnamed;

import com.blankj.utilcode.util.Utils;

/**
 * 按构建号判断渠道；配置未加载时各判断均返回 true
 */
public class BuildCodeChecks {

    /**
     * C 分组渠道：110750、110751、110752、110753、110754、110755、110756、110758、110759，或构建号不小于 110750
     */
    public static boolean isAnyOfGroupC() {
        // Because isBuild110750 returns true when config is missing, the chain stops there, and
        // the numeric comparison at the end only runs once config is loaded. That comparison
        // parses the extra param with Integer.valueOf, so a non-numeric value throws
        // NumberFormatException instead of giving false. Example: "110757" matches none of the
        // listed builds, but 110757 >= 110750, so the result is true; "110740" gives false.
        return isBuild110750()
                || isBuild110752()
                || isBuild110753()
                || isBuild110754()
                || isBuild110751()
                || isBuild110755()
                || isBuild110756()
                || isBuild110758()
                || isBuild110759()
                // 构建号不小于 110750
                || Integer.valueOf(ConfigManager.getConfig().getExtraParam()) >= 110750;
    }

    public static String cipherA = "_LwJkH6cVGmJr6zAzklZgpdn8KikV0ic";
    public static String cipherB = "fn1cVrAkF1SCdzdAmH8Jx6hBEwFU4SeO";
    public static String cipherC = "Ealjinz6TgZ4jO3uVtcGCuAXq9T1WmhF";
    public static String cipherD = "fC4icOcjOolcbYQX_wgSH1QBduAsaix7";
    public static String cipherE = "lg9X3JWI6x5AeqUFxm_erGEJyQdSVXTO";

    /**
     * Exact string match: "110716" is true, while "110716 " or "0110716" is false. A null extra
     * param gives false, since equals is called on the literal.
     */
    public static boolean isBuild110716() {
        // With no config loaded the check answers true, so a caller takes the 110716 branch along
        // with every other build branch that has this fallback.
        if (ConfigManager.getConfig() == null) {
            return true;
        }
        String extraParam = ConfigManager.getConfig().getExtraParam();
        return "110716".equals(extraParam);
    }

    /**
     * Order matters here: the config check comes before the mode check, so with no config this
     * returns true even when mode is off. With config loaded, mode off gives false and mode on
     * gives the plain string match.
     */
    public static boolean isModeBuild110716() {
        AppConfig appConfig = ConfigManager.getConfig();
        if (appConfig == null) {
            return true;
        }
        if (!AccountUtil.isModeEnabled()) {
            return false;
        } else {
            // The config is fetched again rather than reusing appConfig; the result is the same
            // unless the config changes between the two calls.
            String extraParam = ConfigManager.getConfig().getExtraParam();
            return "110716".equals(extraParam);
        }
    }

    /**
     * Same exact-match pattern as isBuild110716, for "110747".
     */
    public static boolean isBuild110747() {
        if (ConfigManager.getConfig() == null) {
            return true;
        }
        String extraParam = ConfigManager.getConfig().getExtraParam();
        return "110747".equals(extraParam);
    }

    /**
     * Mode-gated form of isBuild110747, in the same order: missing config gives true before mode
     * is consulted.
     */
    public static boolean isModeBuild110747() {
        AppConfig appConfig = ConfigManager.getConfig();
        if (appConfig == null) {
            return true;
        }
        if (!AccountUtil.isModeEnabled()) {
            return false;
        } else {
            String extraParam = ConfigManager.getConfig().getExtraParam();
            return "110747".equals(extraParam);
        }
    }

    /**
     * Exact match on "110735"; true with no config.
     */
    public static boolean isBuild110735() {
        if (ConfigManager.getConfig() == null) {
            return true;
        }
        String extraParam = ConfigManager.getConfig().getExtraParam();
        return "110735".equals(extraParam);
    }

    /**
     * Mode-gated 110735 check; isSimpleSkin forwards here.
     */
    public static boolean isModeBuild110735() {
        AppConfig appConfig = ConfigManager.getConfig();
        if (appConfig == null) {
            return true;
        }
        if (!AccountUtil.isModeEnabled()) {
            return false;
        } else {
            String extraParam = ConfigManager.getConfig().getExtraParam();
            return "110735".equals(extraParam);
        }
    }

    /**
     * Exact match on "110723"; true with no config.
     */
    public static boolean isBuild110723() {
        if (ConfigManager.getConfig() == null) {
            return true;
        }
        String extraParam = ConfigManager.getConfig().getExtraParam();
        return "110723".equals(extraParam);
    }

    /**
     * Mode-gated 110723 check.
     */
    public static boolean isModeBuild110723() {
        AppConfig appConfig = ConfigManager.getConfig();
        if (appConfig == null) {
            return true;
        }
        if (!AccountUtil.isModeEnabled()) {
            return false;
        } else {
            String extraParam = ConfigManager.getConfig().getExtraParam();
            return "110723".equals(extraParam);
        }
    }

    /**
     * Exact match on "110738"; isAlternateSkin forwards here, so that helper ignores mode.
     */
    public static boolean isBuild110738() {
        if (ConfigManager.getConfig() == null) {
            return true;
        }
        String extraParam = ConfigManager.getConfig().getExtraParam();
        return "110738".equals(extraParam);
    }

    /**
     * Mode-gated 110738 check.
     */
    public static boolean isModeBuild110738() {
        AppConfig appConfig = ConfigManager.getConfig();
        if (appConfig == null) {
            return true;
        }
        if (!AccountUtil.isModeEnabled()) {
            return false;
        } else {
            String extraParam = ConfigManager.getConfig().getExtraParam();
            return "110738".equals(extraParam);
        }
    }

    /**
     * Exact match on "110749"; part of group B, not group A.
     */
    public static boolean isBuild110749() {
        if (ConfigManager.getConfig() == null) {
            return true;
        }
        String extraParam = ConfigManager.getConfig().getExtraParam();
        return "110749".equals(extraParam);
    }

    /**
     * Mode-gated 110749 check.
     */
    public static boolean isModeBuild110749() {
        AppConfig appConfig = ConfigManager.getConfig();
        if (appConfig == null) {
            return true;
        }
        if (!AccountUtil.isModeEnabled()) {
            return false;
        } else {
            // Config was just seen as non-null, so the delegated call's own null fallback does not
            // apply and the answer is the string match.
            return isBuild110749();
        }
    }

    /**
     * Exact match on "110736"; part of group A.
     */
    public static boolean isBuild110736() {
        if (ConfigManager.getConfig() == null) {
            return true;
        }
        String extraParam = ConfigManager.getConfig().getExtraParam();
        return "110736".equals(extraParam);
    }

    /**
     * Mode-gated 110736 check.
     */
    public static boolean isModeBuild110736() {
        AppConfig appConfig = ConfigManager.getConfig();
        if (appConfig == null) {
            return true;
        }
        if (!AccountUtil.isModeEnabled()) {
            return false;
        } else {
            String extraParam = ConfigManager.getConfig().getExtraParam();
            return "110736".equals(extraParam);
        }
    }

    /**
     * Exact match on "110746"; the first check in group A.
     */
    public static boolean isBuild110746() {
        if (ConfigManager.getConfig() == null) {
            return true;
        }
        String extraParam = ConfigManager.getConfig().getExtraParam();
        return "110746".equals(extraParam);
    }

    /**
     * Mode-gated 110746 check; isTintedSkin forwards here.
     */
    public static boolean isModeBuild110746() {
        AppConfig appConfig = ConfigManager.getConfig();
        if (appConfig == null) {
            return true;
        }
        if (!AccountUtil.isModeEnabled()) {
            return false;
        } else {
            String extraParam = ConfigManager.getConfig().getExtraParam();
            return "110746".equals(extraParam);
        }
    }

    /**
     * Exact match on "110734".
     */
    public static boolean isBuild110734() {
        if (ConfigManager.getConfig() == null) {
            return true;
        }
        String extraParam = ConfigManager.getConfig().getExtraParam();
        return "110734".equals(extraParam);
    }

    /**
     * Mode-gated 110734 check; isBrightSkin forwards here.
     */
    public static boolean isModeBuild110734() {
        AppConfig appConfig = ConfigManager.getConfig();
        if (appConfig == null) {
            return true;
        }
        if (!AccountUtil.isModeEnabled()) {
            return false;
        } else {
            String extraParam = ConfigManager.getConfig().getExtraParam();
            return "110734".equals(extraParam);
        }
    }

    /**
     * Exact match on "110742".
     */
    public static boolean isBuild110742() {
        if (ConfigManager.getConfig() == null) {
            return true;
        }
        String extraParam = ConfigManager.getConfig().getExtraParam();
        return "110742".equals(extraParam);
    }

    /**
     * Mode-gated 110742 check; isShadedSkin forwards here.
     */
    public static boolean isModeBuild110742() {
        AppConfig appConfig = ConfigManager.getConfig();
        if (appConfig == null) {
            return true;
        }
        if (!AccountUtil.isModeEnabled()) {
            return false;
        } else {
            String extraParam = ConfigManager.getConfig().getExtraParam();
            return "110742".equals(extraParam);
        }
    }

    /**
     * Exact match on "110748".
     */
    public static boolean isBuild110748() {
        if (ConfigManager.getConfig() == null) {
            return true;
        }
        String extraParam = ConfigManager.getConfig().getExtraParam();
        return "110748".equals(extraParam);
    }

    /**
     * Mode-gated 110748 check, one half of isCustomButtonBuild.
     */
    public static boolean isModeBuild110748() {
        AppConfig appConfig = ConfigManager.getConfig();
        if (appConfig == null) {
            return true;
        }
        if (!AccountUtil.isModeEnabled()) {
            return false;
        } else {
            // Delegates to the plain check after the config and mode tests, which gives the same
            // result as an inline string compare.
            return isBuild110748();
        }
    }

    /**
     * B 分组渠道：A 分组、110712、110758、110745、110749 及 C 分组所列构建号，或构建号不小于 110750
     */
    public static boolean isAnyOfGroupB() {
        // Group A is tried first, and with no config it returns true at once, so the numeric test
        // at the end only parses a loaded extra param. 110754 is covered through group A rather
        // than listed here. Example: "110712" fails group A, then isBuild110712Alias matches,
        // giving true. "110730" matches nothing and 110730 < 110750, giving false. A non-numeric
        // value that reaches the last line throws NumberFormatException.
        return isAnyOfGroupA()
                || isBuild110712Alias()
                || isBuild110758()
                || isBuild110745()
                || isBuild110749()
                || isBuild110750()
                || isBuild110752()
                || isBuild110753()
                || isBuild110751()
                || isBuild110755()
                || isBuild110756()
                || isBuild110759()
                || Integer.valueOf(ConfigManager.getConfig().getExtraParam()) >= 110750
                ;
    }

    /**
     * Ten exact matches with no numeric parsing, so a non-numeric extra param simply gives false.
     * With no config the first call already returns true. Example: "110754" is true here, while
     * "110750" is false because it is only in groups B and C.
     */
    public static boolean isAnyOfGroupA() {
        return isBuild110746()
                || isBuild110716()
                || isBuild110742()
                || isBuild110734()
                || isBuild110735()
                || isBuild110747()
                || isBuild110738()
                || isBuild110736()
                || isBuild110748()
                || isBuild110754();
    }

    /**
     * 同 isBuild110712()
     */
    public static boolean isBuild110712Alias() {
        return isBuild110712();
    }

    /**
     * Exact match on "110712"; group B reaches it through isBuild110712Alias.
     */
    public static boolean isBuild110712() {
        if (ConfigManager.getConfig() == null) {
            return true;
        }
        String extraParam = ConfigManager.getConfig().getExtraParam();
        return "110712".equals(extraParam);
    }

    /**
     * Mode-gated 110712 check.
     */
    public static boolean isModeBuild110712() {
        AppConfig appConfig = ConfigManager.getConfig();
        if (appConfig == null) {
            return true;
        }
        if (!AccountUtil.isModeEnabled()) {
            return false;
        } else {
            String extraParam = ConfigManager.getConfig().getExtraParam();
            return "110712".equals(extraParam);
        }
    }

    /**
     * Exact match on "110725".
     */
    public static boolean isBuild110725() {
        if (ConfigManager.getConfig() == null) {
            return true;
        }
        String extraParam = ConfigManager.getConfig().getExtraParam();
        return "110725".equals(extraParam);
    }

    /**
     * Mode-gated 110725 check.
     */
    public static boolean isModeBuild110725() {
        AppConfig appConfig = ConfigManager.getConfig();
        if (appConfig == null) {
            return true;
        }
        if (!AccountUtil.isModeEnabled()) {
            return false;
        } else {
            String extraParam = ConfigManager.getConfig().getExtraParam();
            return "110725".equals(extraParam);
        }
    }

    /**
     * Exact match on "110750"; used by groups B and C and excluded by isRestrictedChannelClear.
     */
    public static boolean isBuild110750() {
        if (ConfigManager.getConfig() == null) {
            return true;
        }
        String extraParam = ConfigManager.getConfig().getExtraParam();
        return "110750".equals(extraParam);
    }

    /**
     * Mode-gated 110750 check.
     */
    public static boolean isModeBuild110750() {
        AppConfig appConfig = ConfigManager.getConfig();
        if (appConfig == null) {
            return true;
        }
        if (!AccountUtil.isModeEnabled()) {
            return false;
        } else {
            return isBuild110750();
        }
    }

    /**
     * Exact match on "110751"; in groups B and C.
     */
    public static boolean isBuild110751() {
        if (ConfigManager.getConfig() == null) {
            return true;
        }
        String extraParam = ConfigManager.getConfig().getExtraParam();
        return "110751".equals(extraParam);
    }

    /**
     * Mode-gated 110751 check.
     */
    public static boolean isModeBuild110751() {
        AppConfig appConfig = ConfigManager.getConfig();
        if (appConfig == null) {
            return true;
        }
        if (!AccountUtil.isModeEnabled()) {
            return false;
        } else {
            return isBuild110751();
        }
    }

    /**
     * Exact match on "110752"; in groups B and C.
     */
    public static boolean isBuild110752() {
        if (ConfigManager.getConfig() == null) {
            return true;
        }
        String extraParam = ConfigManager.getConfig().getExtraParam();
        return "110752".equals(extraParam);
    }

    /**
     * Mode-gated 110752 check.
     */
    public static boolean isModeBuild110752() {
        AppConfig appConfig = ConfigManager.getConfig();
        if (appConfig == null) {
            return true;
        }
        if (!AccountUtil.isModeEnabled()) {
            return false;
        } else {
            return isBuild110752();
        }
    }

    /**
     * Exact match on "110753"; in groups B and C.
     */
    public static boolean isBuild110753() {
        if (ConfigManager.getConfig() == null) {
            return true;
        }
        String extraParam = ConfigManager.getConfig().getExtraParam();
        return "110753".equals(extraParam);
    }

    /**
     * Mode-gated 110753 check.
     */
    public static boolean isModeBuild110753() {
        AppConfig appConfig = ConfigManager.getConfig();
        if (appConfig == null) {
            return true;
        }
        if (!AccountUtil.isModeEnabled()) {
            return false;
        } else {
            return isBuild110753();
        }
    }

    /**
     * Exact match on "110754"; listed in groups A and C, and excluded by isRestrictedChannelClear.
     */
    public static boolean isBuild110754() {
        if (ConfigManager.getConfig() == null) {
            return true;
        }
        String extraParam = ConfigManager.getConfig().getExtraParam();
        return "110754".equals(extraParam);
    }

    /**
     * Mode-gated 110754 check, the other half of isCustomButtonBuild.
     */
    public static boolean isModeBuild110754() {
        AppConfig appConfig = ConfigManager.getConfig();
        if (appConfig == null) {
            return true;
        }
        if (!AccountUtil.isModeEnabled()) {
            return false;
        } else {
            return isBuild110754();
        }
    }

    /**
     * Exact match on "110755"; in groups B and C.
     */
    public static boolean isBuild110755() {
        if (ConfigManager.getConfig() == null) {
            return true;
        }
        String extraParam = ConfigManager.getConfig().getExtraParam();
        return "110755".equals(extraParam);
    }

    /**
     * Mode-gated 110755 check.
     */
    public static boolean isModeBuild110755() {
        AppConfig appConfig = ConfigManager.getConfig();
        if (appConfig == null) {
            return true;
        }
        if (!AccountUtil.isModeEnabled()) {
            return false;
        } else {
            return isBuild110755();
        }
    }

    /**
     * Exact match on "110756"; in groups B and C.
     */
    public static boolean isBuild110756() {
        if (ConfigManager.getConfig() == null) {
            return true;
        }
        String extraParam = ConfigManager.getConfig().getExtraParam();
        return "110756".equals(extraParam);
    }

    /**
     * Mode-gated 110756 check.
     */
    public static boolean isModeBuild110756() {
        AppConfig appConfig = ConfigManager.getConfig();
        if (appConfig == null) {
            return true;
        }
        if (!AccountUtil.isModeEnabled()) {
            return false;
        } else {
            return isBuild110756();
        }
    }

    /**
     * Exact match on "110758"; in groups B and C, but not among the builds
     * isRestrictedChannelClear excludes.
     */
    public static boolean isBuild110758() {
        if (ConfigManager.getConfig() == null) {
            return true;
        }
        String extraParam = ConfigManager.getConfig().getExtraParam();
        return "110758".equals(extraParam);
    }

    /**
     * Mode-gated 110758 check.
     */
    public static boolean isModeBuild110758() {
        AppConfig appConfig = ConfigManager.getConfig();
        if (appConfig == null) {
            return true;
        }
        if (!AccountUtil.isModeEnabled()) {
            return false;
        } else {
            return isBuild110758();
        }
    }

    /**
     * Exact match on "110759"; in groups B and C.
     */
    public static boolean isBuild110759() {
        if (ConfigManager.getConfig() == null) {
            return true;
        }
        String extraParam = ConfigManager.getConfig().getExtraParam();
        return "110759".equals(extraParam);
    }

    /**
     * Mode-gated 110759 check.
     */
    public static boolean isModeBuild110759() {
        AppConfig appConfig = ConfigManager.getConfig();
        if (appConfig == null) {
            return true;
        }
        if (!AccountUtil.isModeEnabled()) {
            return false;
        } else {
            return isBuild110759();
        }
    }

    /**
     * Exact match on "110745"; in group B only.
     */
    public static boolean isBuild110745() {
        if (ConfigManager.getConfig() == null) {
            return true;
        }
        String extraParam = ConfigManager.getConfig().getExtraParam();
        return "110745".equals(extraParam);
    }

    /**
     * Mode-gated 110745 check.
     */
    public static boolean isModeBuild110745() {
        AppConfig appConfig = ConfigManager.getConfig();
        if (appConfig == null) {
            return true;
        }
        if (!AccountUtil.isModeEnabled()) {
            return false;
        } else {
            String extraParam = ConfigManager.getConfig().getExtraParam();
            return "110745".equals(extraParam);
        }
    }

    /**
     * 开关开启且为 110772 时返回 true；
     * 开关关闭、渠道号不是 104/17/1/62/64，或为 110750~110756 中所列构建号时返回 false；
     * 其余返回 true
     */
    public static boolean isRestrictedChannelClear() {
        // Checked first so that 110772 skips the channel list and the 110750 to 110756 exclusions.
        // With no config, isBuild110772 answers true, so mode on alone returns true here.
        if (AccountUtil.isModeEnabled() && isBuild110772()) {
            return true;
        }

        // Example: mode on, channel "17", extra "110740". It is not 110772, the channel is listed
        // and no excluded build matches, so the last branch returns true; channel "5" would give
        // false. The channel is read again for each comparison.
        if (!AccountUtil.isModeEnabled()) {
            return false;
        } else if (!(AccountUtil.getChannel().equals("104")
                || AccountUtil.getChannel().equals("17")
                || AccountUtil.getChannel().equals("1")
                || AccountUtil.getChannel().equals("62")
                || AccountUtil.getChannel().equals("64"))
                || isBuild110750()
                || isBuild110752()
                || isBuild110753()
                || isBuild110754()
                || isBuild110751()
                || isBuild110755()
                || isBuild110756()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Exact match on "110714".
     */
    public static boolean isBuild110714() {
        if (ConfigManager.getConfig() == null) {
            return true;
        }
        String extraParam = ConfigManager.getConfig().getExtraParam();
        return "110714".equals(extraParam);
    }

    /**
     * Mode-gated 110714 check.
     */
    public static boolean isModeBuild110714() {
        AppConfig appConfig = ConfigManager.getConfig();
        if (appConfig == null) {
            return true;
        }
        if (!AccountUtil.isModeEnabled()) {
            return false;
        } else {
            String extraParam = ConfigManager.getConfig().getExtraParam();
            return "110714".equals(extraParam);
        }
    }

    /**
     * 渠道号为 64 或 104
     */
    public static boolean isBuild110705() {
        // Reads the channel through ChannelInfo2 with the application context, not through
        // AccountUtil. It has no config fallback, so it answers the same whether or not config has
        // loaded. The channel is fetched once per comparison.
        return ChannelInfo2.getChannel(Utils.getApp()).equals("64")
                || ChannelInfo2.getChannel(Utils.getApp()).equals("104");
    }

    /**
     * Exact match on "110772"; it is true with no config, which lets isRestrictedChannelClear
     * return true early whenever mode is on.
     */
    public static boolean isBuild110772() {
        if (ConfigManager.getConfig() == null) {
            return true;
        }
        String extraParam = ConfigManager.getConfig().getExtraParam();
        return "110772".equals(extraParam);
    }

    /** 渠道号为 64 或 104（同 isBuild110705()） */
    public static boolean isChannelCode64Or104() {
        // Depends only on the channel, not on config or mode.
        return isBuild110705();
    }

    /** 换肤构建（主页用 activity_main_110738 的构建）：同 isBuild110738() */
    public static boolean isAlternateSkin() {
        // Not mode-gated, so it is true before config loads whatever the mode.
        return isBuild110738();
    }

    /** 换 tab 的构建：同其余 tab 所判断的 isModeBuild110716() */
    public static boolean isAlternateTabBuild() {
        // Takes the mode variant's order, so it is true without config even when mode is off.
        return isModeBuild110716();
    }

    /** 设置按钮为自定义样式的构建：A 分组中按钮链未单列的 110748、110754 */
    public static boolean isCustomButtonBuild() {
        // Each side checks config first, so with no config the left side already returns true and
        // the right side is not called.
        return isModeBuild110748() || isModeBuild110754();
    }

    /** 自然量用户也用正常（非 nature）界面的构建：同 isRestrictedChannelClear() */
    public static boolean isRealModeBuild() {
        // Returns false whenever mode is off, even before config loads, since the mode test comes
        // before any build check.
        return isRestrictedChannelClear();
    }

    /*
     * 换肤判断：按钮与背景配色的分支链与其余界面的构建链同序（110734、110746、110742、110735）
     */
    public static boolean isBrightSkin() {
        // Mode-gated: once config is loaded this is false with mode off; with no config it is
        // true.
        return isModeBuild110734();
    }

    /**
     * Mode-gated 110746 check, with the same config and mode order.
     */
    public static boolean isTintedSkin() {
        return isModeBuild110746();
    }

    /**
     * Mode-gated 110742 check, with the same config and mode order.
     */
    public static boolean isShadedSkin() {
        return isModeBuild110742();
    }

    /**
     * Mode-gated 110735 check, with the same config and mode order.
     */
    public static boolean isSimpleSkin() {
        return isModeBuild110735();
    }

    /** 设置页反馈文案的构建：同 isModeBuild110716() */
    public static boolean isFeedbackTextBuild() {
        // Shares its answer with isAlternateTabBuild, since both forward to isModeBuild110716.
        return isModeBuild110716();
    }

}
