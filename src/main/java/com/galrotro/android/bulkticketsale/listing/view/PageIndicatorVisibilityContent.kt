/*
 * Draws the page indicator from the captured props and pager state when invoked inside an
 * AnimatedVisibility content block. The props must be the Loaded state, because the cast throws a
 * ClassCastException for any other WithEvents variant.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import com.galrotro.android.bulkticketsale.listing.presentation.props.EventScreenProps

internal class PageIndicatorVisibilityContent(
    private val events: EventScreenProps.WithEvents,
    private val pagerState: PagerState,
) {

  @Composable
  operator fun invoke(scope: AnimatedVisibilityScope) {
    // at this point, we *know* it's the loaded state
    BulkTicketSaleListingEventComposables.PageIndicator(
        eventScreenProps = events as EventScreenProps.WithEvents.Loaded,
        pagerState = pagerState,
    )
  }
}
