package unnamed;

/** The rounded-corners image transformation: {@link RoundedCorners}. */
public class RoundedCornersTransform extends RoundedCorners {

    public RoundedCornersTransform(int radius, int margin) {
        super(radius, margin);
    }
}
