/*
 * Runs one of five actions, chosen by tag, on the single untyped info value. Tags 0 to 3 run a
 * side effect and return Unit. Any other tag returns a number formatter instead. The cast in each
 * branch must match the tag, or invoke throws on the cast.
 */
package com.galrotro.android.event.ui.listing.vertical

import android.content.res.Configuration
import com.galrotro.android.listings.core.ListingFiltersController
import com.galrotro.android.listings.core.ListingFiltersControllerImpl
import com.galrotro.android.maps.core.MapDataController
import java.text.NumberFormat
import java.util.Locale

class ListingsCallbacks(val tag: Byte, val info: Any?) :
    Function0<Any?> {
  override fun invoke(): Any? {
    when (this.tag.toInt()) {
      0                    -> {
        (this.info as EventListingsList.VerifiedByGalroTroTrustSignalProps).onCalloutClicked.invoke()
        return Unit
      }
      // Tag 1 is the only branch that accepts a null info, and in that case nothing runs.
      1                    -> {
        (this.info as OnCloseSelectedMarkerListings?)?.invoke()
        return Unit
      }
      2                    -> {
        (this.info as MapDataController).refreshListings()
        return Unit
      }
      3                    -> {
        (this.info as ListingFiltersControllerImpl).resetRelay.accept(
          ListingFiltersController.ResetOptions.CompleteResetKeepingVenueArea)
        return Unit
      }
      else -> {
        // A new integer NumberFormat is built on every call, for the first locale of the
        // configuration. No instance is cached.
        val locale: Locale = (this.info as Configuration).locales.get(0)
        return NumberFormat.getIntegerInstance(locale)
      }
    }
  }
}
