/*
 * Holds an ad slot's fixed id, a mutable score and its CascadeAdManager source, plus three key
 * constants taken from StringDecoder.
 */
package unnamed;

public class AdSlot2 {
    public final String slotId;
    public double score;
    public CascadeAdManager adSource;
    public AdSlot2(String slotId) {
        this.slotId = slotId;
    }

    public static final String KEY_PRIMARY = StringDecoder.decode("");
    public static final String KEY_SECONDARY = StringDecoder.decode("");
    public static final String KEY_TERTIARY = StringDecoder.decode("");
}
