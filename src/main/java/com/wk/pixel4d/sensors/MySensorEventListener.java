package com.wk.pixel4d.sensors;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the 4D wallpaper's motion listeners (gyroscope or accelerometer). A subclass adds its
 * sensors and turns each event into the values the renderer reads: the accelerometer's values, or
 * the gyroscope's rotation quaternion and matrix (written under {@link #lock}).
 */
public abstract class MySensorEventListener implements SensorEventListener {

    public enum TYPE {
        GYRO, ACCELEROMETER
    }

    protected final SensorManager sensorManager;
    protected final Context context;
    protected final TYPE type;
    protected final List<Sensor> sensors = new ArrayList<>();
    /** The same list as {@link #sensors}, under the name some subclasses use. */
    protected final List<Sensor> sensorList = sensors;
    protected final float[] sensorValues = new float[3];
    protected final float[] quaternion = new float[]{0f, 0f, 0f, 1f};
    /** The same array as {@link #quaternion}, under the name some subclasses use. */
    protected final float[] rotationVector = quaternion;
    protected float[] rotationMatrix = new float[16];
    protected final Object lock = new Object();

    public MySensorEventListener(SensorManager sensorManager, Context context, TYPE type) {
        this.sensorManager = sensorManager;
        this.context = context;
        this.type = type;
    }

    public TYPE getType() {
        return type;
    }

    public float[] getSensorValues() {
        return sensorValues;
    }

    public float[] getRotationMatrix() {
        synchronized (lock) {
            return rotationMatrix;
        }
    }

    public void register() {
        if (sensorManager == null) {
            return;
        }
        for (Sensor sensor : sensors) {
            if (sensor != null) {
                sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
            }
        }
    }

    public void unregister() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    public void restartListening() {
        unregister();
        register();
    }

    public void stopListening() {
        unregister();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
