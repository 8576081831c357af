/*
 * Watches the device's default accelerometer and keeps its latest reading in the inherited
 * sensorValues buffer. The constructor adds the sensor to the inherited sensors list, and each
 * accelerometer event overwrites the buffer in place.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

import com.wk.pixel4d.sensors.MySensorEventListener;

/**
 * 运动传感器（加速度）
 */
public class AccelerometerListener extends MySensorEventListener {

    /**
     * getDefaultSensor returns null on a device without an accelerometer, and that null is added
     * to the list as is.
     */
    public AccelerometerListener(SensorManager sensorManager, Context ctx) {
        super(sensorManager, ctx, TYPE.ACCELEROMETER);
        // 注册加速度传感器
        sensors.add(sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER));
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        //读取传感器的最大量程（结果未使用）
        sensorEvent.sensor.getMaximumRange();
        //具体传感器类型，处理传感器变化的值
        switch (sensorEvent.sensor.getType()) {
            // Copies sensorValues.length values, so the event's values array must be at least that
            // long or arraycopy throws.
            case Sensor.TYPE_ACCELEROMETER:
                // 加速度
                System.arraycopy(sensorEvent.values, 0, sensorValues, 0, sensorValues.length);
                break;
            default:
                break;
        }
    }

}
