package unnamed;

/** The rounded-corners image transformation: {@link RoundedCorners}. */
public class RoundedTransform extends RoundedCorners {

    public RoundedTransform(int radius, int margin) {
        super(radius, margin);
    }
}
