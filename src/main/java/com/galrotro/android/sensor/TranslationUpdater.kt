/*
 * Contract for sources of device roll and pitch: support check, update stream, orientation reset
 * and sensor teardown.
 */
package com.galrotro.android.sensor

import io.reactivex.Flowable

public interface TranslationUpdater {
  public fun deviceSupportsParallaxSensors(): Boolean

  public val rollPitchUpdates: Flowable<FloatArray>

  public fun resetOrientation()

  public fun unregisterSensorManager()
}
