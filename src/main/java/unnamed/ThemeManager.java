package unnamed;

import com.wk.pixel4d.objects.RenderObject;
import com.wk.pixel4d.objects.SettingsObject;
import com.wk.pixel4d.objects.ThemesListObject;

import java.util.ArrayList;

public class ThemeManager {
    public static SettingsObject settings = new SettingsObject();
    public static ArrayList cachedList=null;
    public static boolean enabled=true;
    public static boolean debugFlag=false;
    public static String defaultName = "";
    public static String serverUrl = "";
    public static String token = "";
    public static String userName = "";
    public static String channelKey = StringDecoder.decrypt("");
    public static int buildNumber = 19736;
    public static int mode = 0;
    public static String secretKey = StringDecoder.decrypt("");
    public static String regionCode = "";
    public static String language = "";
    public static String timezone = "";
    public static String countryCode = "";

    private static final ThemeManager INSTANCE = new ThemeManager();

    /** The 4D theme being drawn and its render parameters (layer depths, gyro factors). */
    public ThemesListObject activeTheme;
    public RenderObject activeRender;

    public static ThemeManager getInstance() {
        return INSTANCE;
    }

    /** Makes the theme the one the 4D renderer draws next. */
    public void setActiveTheme(ThemesListObject theme, RenderObject render) {
        activeTheme = theme;
        activeRender = render;
        settings.setActiveTheme(theme.themeName, theme.themeFile);
    }

    public static SettingsObject getSettings() {
        return settings;
    }

    public static String getDefaultText() {
        return StringDecoder.decrypt(mode < 7 ? "" : "");
    }
}
