/*
 * Writes ROM identification into a JSON object under two keys. The rom value starts with a MIUI,
 * Flyme or EMUI prefix when one is detected, then any EMUI version string, and ends with the build
 * incremental. The rom_version value comes from a chain of vendor checks (MIUI, Flyme, ColorOS,
 * EMUI, vivo, Gionee, 360 and letv) that ends at Build.DISPLAY, and it is left out when the result
 * is empty. JSON errors propagate; otherwise the method returns true.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class RomInfoCollector extends BaseRomCollector {

    @Override
    public boolean fillRomInfo(JSONObject object) throws JSONException {
        StringBuilder rom = new StringBuilder(16);
        if (RomProperties.isMiui()) {
            rom.append("MIUI-");
        } else if (RomProperties.isFlyme()) {
            rom.append("FLYME-");
        } else {
            // Outside MIUI and Flyme, a non-empty EMUI version is appended even when isEmui
            // rejects it; for example, an accepted version V with incremental 123 gives
            // EMUI-V-123.
            String emuiVersion = RomProperties.getEmuiVersion();
            if (RomProperties.isEmui(emuiVersion)) {
                rom.append("EMUI-");
            }
            if (!TextUtils.isEmpty(emuiVersion)) {
                rom.append(emuiVersion).append("-");
            }
        }
        rom.append(Build.VERSION.INCREMENTAL);
        object.put("rom", rom.toString());

        String romVersion = "";
        if (RomProperties.isMiui()) {
            if (RomProperties.isMiui()) {
                romVersion = StringHelper.newBuilder("miui_").append(RomProperties.getSystemProperty("ro.miui.ui.version.name")).append("_")
                        .append(Build.VERSION.INCREMENTAL).toString();
            }
        } else if (RomProperties.isFlyme()) {
            String display = Build.DISPLAY;
            // Flyme yields a version only when Build.DISPLAY itself contains flyme, ignoring case;
            // otherwise rom_version is omitted.
            if (display != null && display.toLowerCase().contains("flyme")) {
                romVersion = display;
            }
        } else if (RomProperties.isOppo()) {
            if (RomProperties.isOppo()) {
                romVersion = StringHelper.newBuilder("coloros_").append(RomProperties.getSystemProperty("ro.build.version.opporom")).append("_")
                        .append(Build.DISPLAY).toString();
            }
        } else {
            String emuiVersion = RomProperties.getEmuiVersion();
            String emui;
            // The EMUI form is the version string plus Build.DISPLAY, used only when the version
            // contains emotionui in any case.
            if (emuiVersion != null && emuiVersion.toLowerCase().contains("emotionui")) {
                emui = emuiVersion + "_" + Build.DISPLAY;
            } else {
                emui = "";
            }
            if (TextUtils.isEmpty(emui)) {
                String vivoDisplayId = RomProperties.getSystemProperty("ro.vivo.os.build.display.id");
                // vivo is recognised by its display id property containing VIVO_TAG once
                // lowercased.
                if (!TextUtils.isEmpty(vivoDisplayId) && vivoDisplayId.toLowerCase().contains(RomProperties.VIVO_TAG)) {
                    romVersion = RomProperties.getSystemProperty("ro.vivo.os.build.display.id") + "_" + RomProperties.getSystemProperty("ro.vivo.product.version");
                } else {
                    // From this point, emui holds Build.DISPLAY, which serves as a suffix and as
                    // the last fallback.
                    emui = Build.DISPLAY;
                    if (!TextUtils.isEmpty(emui) && emui.toLowerCase().contains(RomProperties.GIONEE_TAG)) {
                        romVersion = emui + "_" + RomProperties.getSystemProperty("ro.gn.sv.version");
                    } else {
                        // Manufacturer and brand are joined, so either one containing 360 or qiku
                        // marks the device.
                        String oem = Build.MANUFACTURER + Build.BRAND;
                        boolean is360 = false;
                        if (!TextUtils.isEmpty(oem)) {
                            oem = oem.toLowerCase();
                            is360 = oem.contains("360") || oem.contains("qiku");
                        }
                        if (is360) {
                            romVersion = RomProperties.getSystemProperty("ro.build.uiversion") + "_" + emui;
                        } else {
                            String letvString = RomProperties.getSystemProperty("ro.letv.release.version");
                            if (!TextUtils.isEmpty(letvString)) {
                                romVersion = StringHelper.newBuilder("eui_").append(RomProperties.getSystemProperty("ro.letv.release.version")).append("_")
                                        .append(emui).toString();
                            }
                            // When no letv release property exists, the plain display string
                            // becomes the version.
                            if (TextUtils.isEmpty(romVersion)) {
                                romVersion = emui;
                            }
                        }
                    }
                }
            } else {
                romVersion = emui;
            }
        }

        // An empty version leaves the key out instead of writing an empty value.
        if (!TextUtils.isEmpty(romVersion)) {
            object.put("rom_version", romVersion);
        }

        return true;
    }

    public RomInfoCollector() {
        super(true, false);
    }
}
