/*
 * Publishes each viewport listings value into the shared state flow. An equal value doesn't notify
 * collectors again.
 */
package com.galrotro.maps.view

import kotlinx.coroutines.flow.MutableStateFlow

internal class GalroTroMapViewportListingsCallback(
  private val viewportListings: MutableStateFlow<ViewportListings>,
) : (ViewportListings) -> Unit {
  override fun invoke(listingsInViewport: ViewportListings) {
    viewportListings.value = listingsInViewport
  }
}
