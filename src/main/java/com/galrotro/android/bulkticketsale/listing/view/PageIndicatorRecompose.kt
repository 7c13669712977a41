/*
 * Holds the Loaded props and a pager state, and when invoked as a composable lambda renders
 * PageIndicator with them, accepting only the Loaded case.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.galrotro.android.bulkticketsale.listing.presentation.props.EventScreenProps

private class PageIndicatorRecompose(
    private val composables: BulkTicketSaleListingEventComposables,
    private val props: EventScreenProps.WithEvents.Loaded,
    private val pagerState: PagerState,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        composables.PageIndicator(props, pagerState)
    }
}
