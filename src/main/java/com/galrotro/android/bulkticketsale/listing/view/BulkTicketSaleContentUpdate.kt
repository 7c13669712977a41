/*
 * Holds the props, pager state and the summary, edit-price and edit-preferences callbacks fixed at
 * construction. When invoked inside composition, it forwards them unchanged to
 * BulkTicketSaleContent on the supplied composables instance. This lets the screen content be
 * passed along as a parameterless composable.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import com.galrotro.android.bulkticketsale.listing.presentation.props.EventScreenProps

internal class BulkTicketSaleContentUpdate(
    private val composables: BulkTicketSaleListingEventComposables,
    private val events: EventScreenProps.WithEvents,
    private val onBackgroundPositionDetermined: (Float) -> Unit,
    private val pagerState: PagerState,
    private val onNavigateToSummary: () -> Unit,
    private val onUserTappedEditPrice: () -> Unit,
    private val onUserTappedEditPreferences: () -> Unit,
) {

  @Composable
  operator fun invoke() {
    composables.BulkTicketSaleContent(
        props = events,
        onBackgroundPositionDetermined = onBackgroundPositionDetermined,
        pagerState = pagerState,
        onNavigateToSummary = onNavigateToSummary,
        onUserTappedEditPrice = onUserTappedEditPrice,
        onUserTappedEditPreferences = onUserTappedEditPreferences,
    )
  }
}
