/*
 * A shared zero-argument callback that has no effect and returns Unit.
 */
package com.galrotro.maps.mapbox.hybrid

private object NoOpAction: () -> Unit {
  override fun invoke() = Unit
}
