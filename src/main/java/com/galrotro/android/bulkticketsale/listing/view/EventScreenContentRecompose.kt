/*
 * Captures the props for the case with events, a pager state and three tap callbacks, and becomes
 * a composable lambda that passes them all unchanged to EventScreenContent. Each call renders the
 * values captured at construction.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.galrotro.android.bulkticketsale.listing.presentation.props.EventScreenProps

/**
 * All fields are read-only, so changed props or callbacks need a new instance.
 */
private class EventScreenContentRecompose(
    private val composables: BulkTicketSaleListingEventComposables,
    private val props: EventScreenProps.WithEvents,
    private val mainPagerState: PagerState,
    private val onNavigateToSummary: () -> Unit,
    private val onUserTappedEditPrice: () -> Unit,
    private val onUserTappedEditPreferences: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        composables.EventScreenContent(
            props = props,
            pagerState = mainPagerState,
            onNavigateToSummary = onNavigateToSummary,
            onUserTappedEditPrice = onUserTappedEditPrice,
            onUserTappedEditPreferences = onUserTappedEditPreferences,
        )
    }
}
