package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

/**
 * Stores the measured width of the laid-out box, in pixels, into the box width state.
 */
internal class BoxWidthCallback(private val boxWidthState: MutableState<Float>) :
    (LayoutCoordinates) -> Unit {

  override fun invoke(layoutCoordinates: LayoutCoordinates) {
    // The integer width is converted as is, e.g. 1080 becomes 1080f; the state keeps the last
    // laid-out size.
    boxWidthState.value = layoutCoordinates.size.width.toFloat()
  }
}
