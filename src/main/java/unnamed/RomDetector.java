package unnamed;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class RomDetector {

    private static String romName, lastProp;
    public final static String ROM_NAME_PROP_1 = StringDecoder.decrypt(""),
            ROM_NAME_PROP_2 = StringDecoder.decrypt(""),
            ROM_NAME_DISPLAY = StringDecoder.decrypt(""),
            ROM_NAME_PROP_3 = StringDecoder.decrypt(""),
            ROM_NAME_PROP_5 = StringDecoder.decrypt(""),
            ROM_NAME_PROP_4 = StringDecoder.decrypt(""),
            ROM_NAME_ALIASED = StringDecoder.decrypt("");

    private static final String PROP_KEY_1 = StringDecoder.decrypt(""),
            PROP_KEY_2 = StringDecoder.decrypt(""),
            PROP_KEY_3 = StringDecoder.decrypt(""),
            PROP_KEY_5 = StringDecoder.decrypt(""),
            PROP_KEY_4 = StringDecoder.decrypt("");

    public static String getRomName() {
        if (romName == null) {
            matchesRom("");
        }
        return romName;
    }

    public static String getRomProp() {
        if (lastProp == null) {
            matchesRom("");
        }
        return lastProp;
    }


    // Detects the ROM once (system properties, then display id, then manufacturer) and caches the result.
    public static boolean matchesRom(String rom) {
        if (romName != null) {
            return romName.equals(rom);
        } else {
            if (!TextUtils.isEmpty(lastProp = readSystemProperty(PROP_KEY_1))) {
                romName = ROM_NAME_PROP_1;
            } else if (!TextUtils.isEmpty(lastProp = readSystemProperty(PROP_KEY_2))) {
                romName = ROM_NAME_PROP_2;
            } else if (!TextUtils.isEmpty(lastProp = readSystemProperty(PROP_KEY_3))) {
                romName = ROM_NAME_PROP_3;
            } else if (!TextUtils.isEmpty(lastProp = readSystemProperty(PROP_KEY_4))) {
                romName = ROM_NAME_PROP_4;
            } else if (!TextUtils.isEmpty(lastProp = readSystemProperty(PROP_KEY_5))) {
                romName = ROM_NAME_PROP_5;
            } else {
                if ((lastProp = Build.DISPLAY).toUpperCase().contains(ROM_NAME_DISPLAY)) {
                    romName = ROM_NAME_DISPLAY;
                } else {
                    lastProp = StringDecoder.decrypt("");
                    romName = Build.MANUFACTURER.toUpperCase();
                }
            }
            return romName.equals(rom);
        }
    }

    public static boolean isPropRom1() {
        return matchesRom(ROM_NAME_PROP_1);
    }

    public static boolean isPropRom4() {
        return matchesRom(ROM_NAME_PROP_4);
    }

    public static boolean isDisplayRom() {
        return matchesRom(ROM_NAME_DISPLAY);
    }

    public static boolean isAliasedRom() {
        return matchesRom(ROM_NAME_ALIASED) || matchesRom(StringDecoder.decrypt(""));
    }

    public static String readSystemProperty(String propName) {
        String line = null;
        BufferedReader input = null;
        Process p = null;
        try {
            p = Runtime.getRuntime().exec(StringDecoder.decrypt("") + propName);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
            input.close();
        } catch (IOException ex) {
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (p != null) {
                p.destroy();
            }
        }
        return line;
    }

    public static boolean isPropRom2() {
        return matchesRom(ROM_NAME_PROP_2);
    }

    public static boolean isPropRom3() {
        return matchesRom(ROM_NAME_PROP_3);
    }

    public static boolean isPropRom5() {
        return matchesRom(ROM_NAME_PROP_5);
    }

    public static boolean isMiui() {
        return com.blankj.utilcode.util.RomUtils.isXiaomi();
    }

    public static boolean isFlyme() {
        return com.blankj.utilcode.util.RomUtils.isMeizu();
    }

    public static boolean isColorOs() {
        return com.blankj.utilcode.util.RomUtils.isOppo();
    }

    public static boolean isSmartisan() {
        return com.blankj.utilcode.util.RomUtils.isSmartisan();
    }
}
