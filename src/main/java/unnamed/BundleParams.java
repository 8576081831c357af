/*
 * Reads five values out of a Bundle once, at construction, and exposes them through getters. Under
 * Bundle's defaults, a missing int or float key reads as 0 and a missing string key reads as null.
 */
package unnamed;

import android.os.Bundle;

public class BundleParams {
    private String title;
    private String subtitle;
    private int count;
    private int position;
    private float ratio;

    public BundleParams(Bundle data) {
        this.position = data.getInt(StringDecoder.decode(""));
        this.title = data.getString(StringDecoder.decode(""));
        this.subtitle = data.getString(StringDecoder.decode(""));
        this.count = data.getInt(StringDecoder.decode(""));
        this.ratio = data.getFloat(StringDecoder.decode(""));
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getPosition() {
        return position;
    }

    public int getCount() {
        return count;
    }

    public String getTitle() {
        return title;
    }

    public float getRatio() {
        return ratio;
    }
}
