/*
 * Turns game rotation vector events into roll and pitch relative to a reference orientation and
 * streams them. The first event after construction or resetOrientation stores the reference
 * matrix. Each later event takes the angle change from that reference and scales each angle into
 * [-1, 1]. It keeps the previous value for any component that jumps by 0.2 or more, then emits
 * roll and pitch.
 */
package com.galrotro.android.sensor

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

public class SensorTranslationUpdater(context: Context) : TranslationUpdater, SensorEventListener {
  private val sensorManager: SensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
  public val sensor: Sensor? = sensorManager.getDefaultSensor(Sensor.TYPE_GAME_ROTATION_VECTOR)

  /**
   * Index 0 holds roll and index 1 pitch; the same array instance is overwritten and re-emitted on
   * every update.
   */
  public val rollPitchVectors: FloatArray = FloatArray(2)

  private val tempOrientationVector: FloatArray = FloatArray(3)

  private val orientationVector: FloatArray = FloatArray(3)

  private var truncatedRotationVector: FloatArray? = null

  private val targetMatrix: FloatArray = FloatArray(16)

  private val rotationMatrix: FloatArray = FloatArray(16)

  private var targetSet: Boolean = false

  private var firstSensorEvent: Boolean = true

  private val _rollPitchUpdates: BehaviorRelay<FloatArray> = BehaviorRelay.create()

  override val rollPitchUpdates: Flowable<FloatArray> =
      _rollPitchUpdates.toFlowable(BackpressureStrategy.LATEST)

  override fun deviceSupportsParallaxSensors(): Boolean = sensor != null

  override fun onAccuracyChanged(
    sensor: Sensor?,
    accuracy: Int,
  ) {
  }

  override fun onSensorChanged(event: SensorEvent?) {
    if (event == null) {
      return
    }

    if (event.sensor == null) {
      return
    }

    if (event.sensor.type != Sensor.TYPE_GAME_ROTATION_VECTOR) {
      return
    }

    // Only the first four rotation vector values are used; shorter arrays are cloned instead.
    val rotationVector: FloatArray = if (event.values.size > 4) {
      if (truncatedRotationVector == null) {
        truncatedRotationVector = FloatArray(4)
      }
      System.arraycopy(event.values, 0, truncatedRotationVector!!, 0, 4)
      truncatedRotationVector!!
    } else {
      event.values.clone()
    }

    // The first event after construction or reset becomes the reference and emits nothing.
    if (!targetSet) {
      SensorManager.getRotationMatrixFromVector(targetMatrix, rotationVector)
      targetSet = true
      return
    }

    SensorManager.getRotationMatrixFromVector(rotationMatrix, rotationVector)
    SensorManager.getAngleChange(tempOrientationVector, rotationMatrix, targetMatrix)

    var i = 0
    val length = tempOrientationVector.size
    while (i < length) {
      // Dividing by pi and doubling maps plus or minus pi/2 radians to plus or minus 1; pi/4 gives
      // 0.5, and pi gives 2, clamped to 1.
      tempOrientationVector[i] = tempOrientationVector[i] / Math.PI.toFloat()
      tempOrientationVector[i] = tempOrientationVector[i] * 2

      // Snap to min and max.
      if (tempOrientationVector[i] > 1) {
        tempOrientationVector[i] = 1f
      } else if (tempOrientationVector[i] < -1) {
        tempOrientationVector[i] = -1f
      }

      // We ignore sudden user motions and large jumps.
      // Within 0.2 we jump to the value immediately.
      val angularDiff = Math.abs(tempOrientationVector[i] - orientationVector[i])

      // A stored 0.1 and a new 0.4 differ by 0.3, so 0.1 stays; the first event after reset is
      // always taken.
      if (firstSensorEvent || angularDiff < 0.2f) {
        orientationVector[i] = tempOrientationVector[i]
      }
      i++
    }

    firstSensorEvent = false

    // getAngleChange puts the y-axis angle at index 2 and the x-axis angle at index 1.
    rollPitchVectors[0] = orientationVector[2]
    rollPitchVectors[1] = -orientationVector[1]
    _rollPitchUpdates.accept(rollPitchVectors)
  }

  /**
   * The next event recaptures the reference, and the one after it skips the jump filter.
   */
  override fun resetOrientation() {
    targetSet = false
    firstSensorEvent = true
  }

  override fun unregisterSensorManager() {
    sensorManager.unregisterListener(this)
  }

  public companion object
}
