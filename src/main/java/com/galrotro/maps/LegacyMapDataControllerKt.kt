/*
 * Wraps two LegacyMapDataController requests, map geometry and map config, as no-argument Unit
 * functions: each invoke casts the stored receiver to LegacyMapDataController and calls its
 * matching request.
 */
package com.galrotro.maps

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Callable reference to [LegacyMapDataController.requestMapGeometry].
 */
private class RequestMapGeometryFunction : FunctionReferenceImpl(0, null, null, null, 0), Function0<Unit> {
  override fun invoke() {
    (receiver as LegacyMapDataController).requestMapGeometry()
  }
}

/**
 * Callable reference to [LegacyMapDataController.requestMapConfig].
 */
private class RequestMapConfigFunction : FunctionReferenceImpl(0, null, null, null, 0), Function0<Unit> {
  override fun invoke() {
    (receiver as LegacyMapDataController).requestMapConfig()
  }
}
