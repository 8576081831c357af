package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorManager;

public final class SensorChecker implements StatusProbe {
    private boolean gyroscopeAvailable;
    private boolean accelerometerAvailable;

    public SensorChecker(SensorManager sensorManager) {
        if (sensorManager.getSensorList(Sensor.TYPE_GYROSCOPE).size() > 0) {
            this.gyroscopeAvailable = true;
        }
        if (sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER).size() > 0) {
            this.accelerometerAvailable = true;
        }
        String str = StringDecoder.decrypt("") + this.gyroscopeAvailable;
        String str2 = StringDecoder.decrypt("") + this.accelerometerAvailable;
    }

    @Override
    public boolean isReady() {
        return this.accelerometerAvailable;
    }

    @Override
    public boolean isActive() {
        return this.gyroscopeAvailable;
    }
}
