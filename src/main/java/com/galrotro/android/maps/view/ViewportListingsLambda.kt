/*
 * Repeats a ViewportListingsEffect call with the screen box, bucket lookup, camera event, optional
 * center and zoom, idle flag and two callbacks captured at construction, so the Compose runtime
 * can rerun it through invoke.
 */
package com.galrotro.android.maps.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.mapbox.maps.CameraChanged
import com.mapbox.maps.ScreenBox
import com.galrotro.android.maps.core.BucketLookup

// Recomposes ViewportListingsEffect; the passed change flags are not used, fixed ones are.
class ViewportListingsLambda(
  private val screenBox: ScreenBox,
  private val bucketLookup: BucketLookup,
  private val cameraChanged: CameraChanged,
  private val center: Long?,
  private val zoom: Long?,
  private val mapIsIdle: Boolean,
  private val onMapIdle: Function0<*>,
  private val onFiltersChanged: Function2<*, *, *>,
  changed: Int,
  private val classId: Byte,
) : (Composer, Int) -> Unit {

  override fun invoke(composer: Composer, changedFlags: Int) {
    // Both branches are identical, so classId has no effect, and the flag word is the same
    // constant on every call.
    when (classId.toInt()) {
      0 -> ViewportListingsEffect(
        screenBox,
        bucketLookup,
        cameraChanged,
        center,
        zoom,
        mapIsIdle,
        onMapIdle,
        onFiltersChanged,
        composer,
        updateChangedFlags(1572865),
      )
      else -> ViewportListingsEffect(
        screenBox,
        bucketLookup,
        cameraChanged,
        center,
        zoom,
        mapIsIdle,
        onMapIdle,
        onFiltersChanged,
        composer,
        updateChangedFlags(1572865),
      )
    }
  }
}
