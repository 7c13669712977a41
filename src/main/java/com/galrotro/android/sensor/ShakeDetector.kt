/*
 * Turns sensor events into a running shake count: the first three values are scaled to g and
 * combined into one magnitude, and only readings above 2.7 g count. Counted shakes stay at least
 * 500 ms apart, and a gap over 3000 ms restarts the count; both public fields persist this state
 * between events.
 */
package com.galrotro.android.sensor

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.sqrt

class ShakeDetector: SensorEventListener {

    @JvmField
    var shakeTimestamp = 0L
    @JvmField
    var shakeCount = 0

    fun interface OnShakeListener {
        fun onShake(count: Int)
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}

    override fun onSensorChanged(event: SensorEvent) {
        val x = event.values[0]
        val y = event.values[1]
        val z = event.values[2]
        // Acceleration on each axis in units of g
        val gX = x / SensorManager.GRAVITY_EARTH
        val gY = y / SensorManager.GRAVITY_EARTH
        val gZ = z / SensorManager.GRAVITY_EARTH
        // Example: gX = 2, gY = 2, gZ = 0 gives about 2.83, which is above the threshold.
        val gForces = sqrt(gX * gX + gY * gY + gZ * gZ)
        if (gForces > SHAKE_THRESHOLD_GRAVITY) {

            val now = System.currentTimeMillis()
            // Ignore shake events too close to each other (500ms)
            if (shakeTimestamp + SHAKE_SLOP_TIME_MS > now) {
                return
            }
            // Reset the shake count after 3 seconds of no shakes
            if (shakeTimestamp + SHAKE_COUNT_RESET_TIME_MS < now) {
                // With shakeTimestamp still 0, the first qualifying shake always lands here, so
                // counting starts at 1.
                shakeCount = 0
            }
            shakeTimestamp = now
            shakeCount++
        }
    }

    companion object {
        private const val SHAKE_THRESHOLD_GRAVITY = 2.7f
        private const val SHAKE_SLOP_TIME_MS = 500
        private const val SHAKE_COUNT_RESET_TIME_MS = 3000
    }
}
