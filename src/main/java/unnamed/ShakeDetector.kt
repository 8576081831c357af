/*
 * Adds up the three values of each sensor event over elapsed time into three angles, each kept
 * within plus or minus maxAngle. It calls the AdProgressListener whenever an angle, taken in
 * hundredths, moves by more than 5 since the previous event. The first event only records its
 * timestamp. getInstance creates one shared instance lazily with double-checked locking.
 */
package unnamed

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

import java.lang.ref.WeakReference

import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

class ShakeDetector(context: Context?, listener: AdProgressListener?) : SensorEventListener {
    @JvmField
    val contextRef: WeakReference<Context>?
    @JvmField
    val listener: AdProgressListener?
    @JvmField
    var sensorManager: SensorManager? = null
    /**
     * Event time of the previous callback in nanoseconds. While it is 0, integration is skipped
     * for that event.
     */
    @JvmField
    var lastTimestamp = 0f
    @JvmField
    var angleX = 0.0
    @JvmField
    var angleY = 0.0
    @JvmField
    var angleZ = 0.0
    /**
     * Previous angles in hundredths, floor(angle*100), kept as the baseline for the next change
     * check.
     */
    @JvmField
    var lastX = 0
    @JvmField
    var lastY = 0
    @JvmField
    var lastZ = 0
    @JvmField
    val maxAngle = Math.PI / 3.0 // 最大旋转角度
    override fun onSensorChanged(sensorEvent: SensorEvent) {
        if (lastTimestamp != 0f) {
            val values = sensorEvent.values
            // Nanosecond delta. Multiplying by 1.0E-9 gives seconds, so a value of 2.0 over
            // 20,000,000 ns adds 0.04 to the angle.
            val timestampDelta = sensorEvent.timestamp - lastTimestamp
            angleX += values[0] * timestampDelta * 1.0E-9f
            if (angleX > maxAngle) {
                angleX = maxAngle
            }
            if (angleX < -maxAngle) {
                angleX = -maxAngle
            }
            angleY += values[1] * timestampDelta * 1.0E-9f
            if (angleY > maxAngle) {
                angleY = maxAngle
            }
            if (angleY < -maxAngle) {
                angleY = -maxAngle
            }
            angleZ += values[2] * timestampDelta * 1.0E-9f
            if (angleZ > maxAngle) {
                angleZ = maxAngle
            }
            if (angleZ < -maxAngle) {
                angleZ = -maxAngle
            }
            // Angle in hundredths, floored: 0.123 becomes 12 and -0.123 becomes -13.
            val nowX = Math.floor(angleX * 100).toInt()
            val nowY = Math.floor(angleY * 100).toInt()
            val nowZ = Math.floor(angleZ * 100).toInt()
            val spaceX = Math.abs(nowX - lastX)
            val spaceY = Math.abs(nowY - lastY)
            val spaceZ = Math.abs(nowZ - lastZ)
            // Only a change above 5 hundredths on some axis is reported. The baselines below are
            // updated either way, so slow steps of 5 or less per event never trigger.
            if (spaceX > 5 || spaceY > 5 || spaceZ > 5) {
                listener?.onRotationChanged(spaceX, spaceY, spaceZ)
            }
            lastX = nowX
            lastY = nowY
            lastZ = nowZ
        }
        lastTimestamp = sensorEvent.timestamp.toFloat()
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}

    companion object {
        @JvmField
        var instance: ShakeDetector? = null

        /**
         * 单例封装，通过此方法获取该类对象
         */
        @JvmStatic
        fun create(context: Context, listener: AdProgressListener): ShakeDetector? = getInstance(context, listener)

        @JvmStatic
        fun getInstance(
            context: Context,
            listener: AdProgressListener
        ): ShakeDetector? {
            // Once an instance exists the arguments are ignored, and every caller gets the first
            // context and listener.
            if (instance == null) {
                synchronized(ShakeDetector::class.java) {
                    if (instance == null) {
                        instance = ShakeDetector(context, listener)
                    }
                }
            }
            return instance
        }
    }

    /**
     * 构造函数
     *
     * @param context 用来建立WeakReference
     */
    init {
        contextRef = WeakReference(context)
        this.listener = listener
    }
}
