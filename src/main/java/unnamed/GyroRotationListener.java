package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

import com.wk.pixel4d.sensors.MySensorEventListener;

public final class GyroRotationListener extends MySensorEventListener {
    private static final float NANOS_TO_SECONDS = 1.0f / 1000000000.0f;
    private static final double ROTATION_THRESHOLD = 0.1d;
    private long lastTimestamp;
    public GyroRotationListener(SensorManager manager, Context context) {
        super(manager, context, MySensorEventListener.TYPE.GYRO);
        new TransformDefaults();
        new TransformDefaults();
        if (manager != null) {
            Sensor sensor = manager.getDefaultSensor(4);
            if (sensor != null) {
                sensorList.add(sensor);
            }
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (this.lastTimestamp != 0) {
            float diff = NANOS_TO_SECONDS * (event.timestamp - this.lastTimestamp);
            float axis0 = event.values[0];
            float sqrt2 = event.values[1];
            float sqrt3 = event.values[2];
            float sqrt = (float) Math.sqrt((axis0 * axis0) + (sqrt2 * sqrt2) + (sqrt3 * sqrt3));
            // Normalize the rotation axis once the angular speed is large enough
            if (sqrt > ROTATION_THRESHOLD) {
                axis0 /= sqrt;
                sqrt2 /= sqrt;
                sqrt3 /= sqrt;
            }
            double d = (sqrt * diff) / 2.0f;
            float sin = (float) Math.sin(d);
            float cos = (float) Math.cos(d);
            this.rotationVector[0] = axis0 * sin;
            this.rotationVector[1] = sqrt2 * sin;
            this.rotationVector[2] = sin * sqrt3;
            this.rotationVector[3] = cos;
        }
        this.lastTimestamp = event.timestamp;
        rotationMatrix = new float[16];
        synchronized (lock) {
            SensorManager.getRotationMatrixFromVector(rotationMatrix, this.rotationVector);
        }

    }
}
