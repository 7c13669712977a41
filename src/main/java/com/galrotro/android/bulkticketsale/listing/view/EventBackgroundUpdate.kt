/*
 * Captures the WithEvents props, background height and pager state. When invoked in composition,
 * it draws the event background by forwarding them to EventBackground on the supplied composables
 * instance.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import com.galrotro.android.bulkticketsale.listing.presentation.props.EventScreenProps

internal class EventBackgroundUpdate(
    private val composables: BulkTicketSaleListingEventComposables,
    private val events: EventScreenProps.WithEvents,
    private val backgroundHeight: Float,
    private val pagerState: PagerState,
) {

  @Composable
  operator fun invoke() {
    composables.EventBackground(
        eventScreenProps = events,
        backgroundHeight = backgroundHeight,
        pagerState = pagerState,
    )
  }
}
