/*
 * Serializable render settings for a theme: its name, description, zoom flag, gyro factors,
 * version and flags. These are filled either from a JSONObject or from fixed defaults. The JSON
 * path uses org.json opt* lookups, so missing keys never throw. toString joins the fields into one
 * string.
 */
package com.wk.pixel4d.objects;

import java.io.Serializable;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.StringDecoder;

public class RenderObject implements Serializable {
    public static final long serialVersionUID = 3741669080426329793L;

    public boolean allowZoomAnimation;

    public float gyro[];

    public String ex = null;

    public int mVersion;

    public boolean mb;

    public String themeDesc;

    public String themeName;
    public boolean fm;
    public String getFrom;

    /**
     * Missing or mistyped keys fall back to the opt* defaults: false for booleans, "" for strings
     * and 0 for mVersion. gyro is the exception and stays null when the array is absent, unlike
     * the other constructors.
     */
    public RenderObject(JSONObject json) {
        allowZoomAnimation = json.optBoolean(StringDecoder.decode(""));
        ex = json.optString(StringDecoder.decode(""));
        fm = json.optBoolean(StringDecoder.decode(""));
        getFrom = json.optString(StringDecoder.decode(""));
        final JSONArray gyroJ = json.optJSONArray(StringDecoder.decode(""));
        if (gyroJ!=null) {
            gyro = new float[gyroJ.length()];
            // optDouble returns NaN for entries that are not numeric, so a value such as "x"
            // becomes Float.NaN in gyro rather than an error.
            for (int i=0;i<gyroJ.length();i++) {
                gyro[i] = (float) gyroJ.optDouble(i);
            }
        }
        mVersion = json.optInt(StringDecoder.decode(""));
        mb = json.optBoolean(StringDecoder.decode(""));
        themeDesc = json.optString(StringDecoder.decode(""));
        themeName = json.optString(StringDecoder.decode(""));
    }

    /**
     * Uses the same defaults as the no-argument constructor (zoom allowed, gyro {0.4, 0.2, 0.05})
     * and also stores ex.
     */
    public RenderObject(String ex) {
        themeName = StringDecoder.decode("");
        themeDesc = StringDecoder.decode("");
        allowZoomAnimation = true;
        gyro = new float[] {0.4f, 0.2f, 0.05f};
        this.ex = ex;
    }

    public RenderObject() {
        themeName = StringDecoder.decode("");
        themeDesc = StringDecoder.decode("");
        allowZoomAnimation = true;
        gyro = new float[] {0.4f, 0.2f, 0.05f};
    }

    @Override
    public String toString() {
        // A null gyro prints as "null", because Arrays.toString accepts null.
        return StringDecoder.decode("") + themeName + '\'' +
                StringDecoder.decode("") + themeDesc + '\'' +
                StringDecoder.decode("") + getFrom + '\'' +
                StringDecoder.decode("") + allowZoomAnimation +
                StringDecoder.decode("") + Arrays.toString(gyro) +
                StringDecoder.decode("") + ex + '\'' +
                StringDecoder.decode("") + mVersion +
                StringDecoder.decode("") + mb +
                StringDecoder.decode("") + fm +
                '}';
    }
}
