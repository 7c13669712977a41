/*
 * Holds the camera's yaw and pitch in degrees, the fling velocities in degrees per second, and the
 * drag state that the view mutates.
 */
package com.galrotro.android.panorama.view.gl

import android.view.VelocityTracker

internal class PanoramaTouchController(
  val requestRender: () -> Unit,
) {

  // Rotation State
  var yaw = 0f
  var pitch = 10f

  // Fling State
  var isFling = false
  var flingVelocityYaw = 0f
  var flingVelocityPitch = 0f

  // Touch State
  var previousX = 0f
  var previousY = 0f

  var velocityTracker: VelocityTracker? = null
}
