package unnamed;

/** Answers two yes/no states of a part ({@link SensorChecker}: accelerometer present, gyroscope present). */
public interface StatusProbe {
    boolean isReady();

    boolean isActive();
}
