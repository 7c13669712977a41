/*
 * A shared zero-argument callback that does nothing when invoked and returns Unit.
 */
package com.galrotro.maps.mapbox.hybrid

internal object EmptyZoneAction: () -> Unit {
  override fun invoke() = Unit
}
