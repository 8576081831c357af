package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

import com.wk.pixel4d.sensors.MySensorEventListener;

public class GyroListener extends MySensorEventListener {

    private long lastTimestamp;

    public GyroListener(SensorManager sensorManager, Context context) {
        super(sensorManager, context, TYPE.GYRO);

        new TransformDefaults();
        new TransformDefaults();

        sensors.add(sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE));
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (lastTimestamp != 0) {
            final float dt = (event.timestamp - lastTimestamp) * 1e-09f;
            // Axis of the rotation sample, not normalized yet.
            float axisX = event.values[0];
            float axisY = event.values[1];
            float axisZ = event.values[2];

            // Calculate the angular speed of the sample
            float omegaMagnitude = (float) Math.sqrt(axisX * axisX + axisY * axisY + axisZ * axisZ);

            // Normalize the rotation vector if it's big enough to get the axis
            double epsilon_ = 0.1;
            if (omegaMagnitude > epsilon_) {
                axisX /= omegaMagnitude;
                axisY /= omegaMagnitude;
                axisZ /= omegaMagnitude;
            }

            // Integrate around this axis with the angular speed by the timestep
            // in order to get a delta rotation from this sample over the timestep
            // We will convert this axis-angle representation of the delta rotation
            // into a quaternion before turning it into the rotation matrix.
            float thetaOverTwo = omegaMagnitude * dt / 2.0f;
            float sinThetaOverTwo = (float) Math.sin(thetaOverTwo);
            float cosThetaOverTwo = (float) Math.cos(thetaOverTwo);
            quaternion[0] = sinThetaOverTwo * axisX;
            quaternion[1] = sinThetaOverTwo * axisY;
            quaternion[2] = sinThetaOverTwo * axisZ;
            quaternion[3] = cosThetaOverTwo;
        }
        lastTimestamp = event.timestamp;

        rotationMatrix = new float[16];
        synchronized (lock) {
            SensorManager.getRotationMatrixFromVector(rotationMatrix, quaternion);
        }
    }

}
