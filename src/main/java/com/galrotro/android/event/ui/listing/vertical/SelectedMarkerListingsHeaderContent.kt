/*
 * Lazy-list item content that builds the header for the listings of a selected map marker. It
 * derives a title from the shared location info of the listings, reading the context and resources
 * from composition locals. It then passes the title, the header image, the fixed-header settings
 * and the close callback to SelectedSectionHeader. The same bit test on changed as in the other
 * restartable bodies decides whether to run or skip.
 */
package com.galrotro.android.event.ui.listing.vertical

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import com.galrotro.android.R
import com.galrotro.android.listings.view.LegacyListingHelper
import com.galrotro.domain.common.model.listings.SeatLocation

class SelectedMarkerListingsHeaderContent(val `$listings`:
    EventListingsList.Props.Listings.SelectedMarkerListings, val
    `$hasFixedHeader`: Boolean, val `$fixedTopPadding`: Float) : Function3<LazyItemScope, Composer?, Int, Unit> {
  override fun invoke(receiver: LazyItemScope, composer: Composer?, `$changed`: Int) {
    val composerImpl = composer as GapComposer
    if (composerImpl.shouldExecute(`$changed` and 1, (`$changed` and 0x11) != 16)) {
      if (isTraceInProgress()) {
        traceEventStart(
            "com.galrotro.android.event.ui.listing.vertical.EventListingsList.SelectedMarkerListings.<anonymous>.<anonymous>.<anonymous> (EventListingsList.kt:412)")
      }

      // This inner trace section covers only the title computation. It closes right after the
      // title is built, before the outer section ends below.
      if (isTraceInProgress()) {
        traceEventStart(
            "com.galrotro.android.event.ui.listing.vertical.EventListingsList.getListingsListTitle (EventListingsList.kt:465)")
      }

      val listings = `$listings`
      // These two flags record which info variant is present. With a null info, both are false.
      val tmp1 = listings.sharedLocationInfo is
              EventListingsList.Props.Listings.SelectedMarkerListings.SharedLocationInfo.Section
      val tmp2 = listings.sharedLocationInfo is
              EventListingsList.Props.Listings.SelectedMarkerListings.SharedLocationInfo.SectionAndRow
      val tmp3 = composerImpl.consume(LocalContext)
      val tmp4 = composerImpl.consume(LocalResources)
      // Both variants carry a seatLocation. A null info yields null here, which leads to the
      // fallback title.
      val tmp5: SeatLocation? = when (val sharedLocationInfo = listings.sharedLocationInfo) {
        is EventListingsList.Props.Listings.SelectedMarkerListings.SharedLocationInfo.Section ->
          sharedLocationInfo.seatLocation
        is EventListingsList.Props.Listings.SelectedMarkerListings.SharedLocationInfo.SectionAndRow ->
          sharedLocationInfo.seatLocation
        null -> null
      }

      // Falls back to the generic map selection title when no seat location title can be built
      val tmp6 = tmp5?.let {
        // Row names are passed only when the seat location itself is SeatLocation.SectionAndRow, a
        // check made apart from the two info flags. For example, a section-only location gives
        // null for both row arguments.
        LegacyListingHelper.getListingTitle(tmp3, tmp1, tmp2,
                (it as? SeatLocation.SectionAndRow)?.normalizedRowName,
                (it as? SeatLocation.SectionAndRow)?.formattedRowName,
                it.normalizedSectionName, it.formattedSectionName, null)
      } ?: tmp4.getString(R.string.listings_title_map_selection)
      if (isTraceInProgress()) {
        traceEventEnd()
      }

      // The header closes through the listings' own onCloseSelectedMarkerListings, so this lambda
      // holds no close state of its own.
      ComposeVerticalListHeader.SelectedSectionHeader(tmp6, listings.headerImage, `$hasFixedHeader`,
          `$fixedTopPadding`, listings.onCloseSelectedMarkerListings, composerImpl,
          0b110000000000000000)
      if (isTraceInProgress()) {
        traceEventEnd()
      }

    } else {
      composerImpl.skipToGroupEnd()
    }
  }
}
