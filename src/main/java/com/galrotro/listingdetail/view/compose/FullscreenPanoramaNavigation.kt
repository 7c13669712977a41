/*
 * Navigation callback that opens the fullscreen panorama for a given image URL, pairing it with
 * the seat location text fixed at construction.
 */
package com.galrotro.listingdetail.view.compose

import androidx.navigation.NavHostController

import com.galrotro.listingdetail.presentation.ListingDetailDestination

public class FullscreenPanoramaNavigation public constructor(
  private val controller: NavHostController,
  private val seatLocationText: String,
  private val classId: Byte,
) : (String) -> Unit {
  override fun invoke(imageUrl: String): Unit {
    // Every classId value takes the same path and pushes an identical FullscreenPanorama
    // destination.
    when (classId.toInt()) {
      0 -> {
        controller.navigate(ListingDetailDestination.FullscreenPanorama(imageUrl, seatLocationText))
      }
      1 -> {
        controller.navigate(ListingDetailDestination.FullscreenPanorama(imageUrl, seatLocationText))
      }
      else -> {
        controller.navigate(ListingDetailDestination.FullscreenPanorama(imageUrl, seatLocationText))
      }
    }
  }
}
