/*
 * Runs as an Android service that keeps at most one sensor listener in sensorEventListener and
 * hands itself to clients in the same process through LocalBinder.getService. startListening asks
 * SensorChecker which listener to build, stores it and starts it. stopListening, onDestroy and
 * getSensorEventListener read or clear the same field. restartListening chains stop, start and a
 * broadcast, so a client can swap listeners and send the notice in one call.
 */
package com.wk.pixel4d.sensors;

import android.app.Service;
import android.content.Intent;
import android.hardware.SensorManager;
import android.os.Binder;
import android.os.IBinder;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import unnamed.GyroRotationListener;
import unnamed.StringDecoder;
import unnamed.ThemeManager;
import unnamed.AccelerometerListener;
import unnamed.SensorChecker;

public final class SensorsForeground extends Service {

    /**
     * Holds the running listener, or null when none runs. startListening replaces it, and
     * stopListening and onDestroy set it back to null.
     */
    private MySensorEventListener sensorEventListener;
    private final LocalBinder binder = new LocalBinder();
    /**
     * Sends an intent with no extras whose action is ThemeManager.secretKey, through the
     * application context.
     */
    private final void sendStatusBroadcast() {
        Intent intent = new Intent(ThemeManager.secretKey);
        this.getApplicationContext().sendBroadcast(intent);
    }

    public void startListening() {
        try {
            // The system service found under the decoded name is cast to SensorManager and passed
            // to both the checker and whichever listener is built.
            SensorManager sensorManager = (SensorManager) this.getSystemService(StringDecoder.decode("2kLK8bYOt8mNwKs3Ec266A=="));
            SensorChecker checker = new SensorChecker(sensorManager);
            // Without the primary sensor, use the secondary one if it exists
            if (!checker.isActive()) {
                // If both checks are false, the method returns without building a listener and
                // leaves sensorEventListener as it was.
                if (!checker.isReady()) {
                    return;
                }
                MySensorEventListener listener = new AccelerometerListener(sensorManager, this);
                this.sensorEventListener = listener;
                if (listener != null) {
                    listener.restartListening();
                    return;
                }
            }

            // Reached when checker.isActive() is true.
            MySensorEventListener listener = new GyroRotationListener(sensorManager, this);
            this.sensorEventListener = listener;
            if (listener != null) {
                listener.restartListening();
            }
        } catch (Exception e) {
        }
    }

   public final void stopListening() {
        try {
            MySensorEventListener listener = this.sensorEventListener;
            if (listener != null) {
                listener.stopListening();
            }

            // Cleared after stopping, so a later getSensorEventListener call returns null instead
            // of the stopped listener.
            this.sensorEventListener = null;
        } catch (Exception e) {
        }
    }

    public final void restartListening() {
        // Stopping first means the old listener gets its stopListening call before startListening
        // overwrites the field; in the other order the overwritten listener would never be
        // stopped.
        this.stopListening();
        this.startListening();
        this.sendStatusBroadcast();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushAutoTrackHelper.onServiceStartCommand(this,intent,flags,startId);
        // START_STICKY asks the system to recreate the service if it is killed after starting. The
        // intent itself goes only to PushAutoTrackHelper.
        return Service.START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return this.binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        MySensorEventListener listener = this.sensorEventListener;
        if (listener != null) {
            listener.stopListening();
        }

        this.sensorEventListener = null;
        super.onDestroy();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    public final MySensorEventListener getSensorEventListener() {
        return this.sensorEventListener;
    }


    /**
     * Returned from onBind, so a client bound in the same process can call getService and then
     * start, stop or restart listening.
     */
    public final class LocalBinder extends Binder {
        public final SensorsForeground getService() {
            return SensorsForeground.this;
        }
    }
}
