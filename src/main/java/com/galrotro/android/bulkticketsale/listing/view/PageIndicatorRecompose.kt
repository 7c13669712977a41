package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import com.galrotro.android.bulkticketsale.listing.presentation.props.EventScreenProps

/**
 * Takes Loaded props only and redraws PageIndicator with the pager state captured at construction.
 */
private class PageIndicatorRecompose(
    private val composables: BulkTicketSaleListingEventComposables,
    private val props: EventScreenProps.WithEvents.Loaded,
    private val pagerState: PagerState,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        composables.PageIndicator(props, pagerState)
    }
}
