/*
 * Holds the sphere's position and texture-coordinate buffers with their vertex count.
 */
package com.galrotro.android.panorama.view.gl

import java.nio.FloatBuffer

internal data class SphereGeometry(
  val positionBuffer: FloatBuffer,
  val texCoordBuffer: FloatBuffer,
  val vertexCount: Int,
)
