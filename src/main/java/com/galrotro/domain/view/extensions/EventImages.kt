/*
 * Picks an event image URL for the device's screen density. It first walks from the device's
 * bucket toward entries declared earlier in EventImages.DisplayDensity, then toward later ones. It
 * returns the first non-null image, or null when every density is empty.
 */
package com.galrotro.domain.view.extensions

import android.content.Context
import android.util.DisplayMetrics
import com.galrotro.domain.common.model.image.EventImages

public fun EventImages.imageForDevice(context: Context): String? {
  val displayMetrics = context.resources.displayMetrics
  // Uses the same bucketing as toDisplayDensity below, so a densityDpi of 320 is XHDPI.
  val dpi = displayMetrics.toDisplayDensity()

  val densities = EventImages.DisplayDensity.entries.toTypedArray()
  val last = densities.size
  // dpi is always one of the entries, so startIndex is never -1.
  val startIndex = densities.indexOf(dpi)

  // OTHER has no image of its own and reuses xxxhdpi.
  fun getImage(displayDensity: EventImages.DisplayDensity): String? = when (displayDensity) {
    EventImages.DisplayDensity.MDPI -> mdpi
    EventImages.DisplayDensity.HDPI -> hdpi
    EventImages.DisplayDensity.XHDPI -> xhdpi
    EventImages.DisplayDensity.XXHDPI -> xxhdpi
    EventImages.DisplayDensity.XXXHDPI -> xxxhdpi
    EventImages.DisplayDensity.OTHER -> xxxhdpi
  }

  // Look for the closest available image at or below the device density, then above it
  var index = startIndex
  while (index >= 0) {
    getImage(densities[index])
      ?.let { return it }

    index--
  }

  // Starts one past the device density because the downward loop already tried that entry.
  index = startIndex + 1
  while (index < last) {
    getImage(densities[index])
      ?.let { return it }

    index++
  }

  return null
}

private fun DisplayMetrics.toDisplayDensity(): EventImages.DisplayDensity = when (densityDpi) {
  in Int.MIN_VALUE..160 -> EventImages.DisplayDensity.MDPI
  in 160..240 -> EventImages.DisplayDensity.HDPI
  in 240..320 -> EventImages.DisplayDensity.XHDPI
  in 320..480 -> EventImages.DisplayDensity.XXHDPI
  in 480..640 -> EventImages.DisplayDensity.XXXHDPI
  else -> EventImages.DisplayDensity.OTHER
}
