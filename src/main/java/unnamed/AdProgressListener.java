package unnamed;

/** Told by {@link ShakeDetector} when the device is turned past its angle: a shake. */
public interface AdProgressListener {
    void onShake(int x, int y, int z);

    default void onRotationChanged(int x, int y, int z) {
        onShake(x, y, z);
    }
}
